// Stand-in for PictureSelector (not served here): one picked media item with its paths and metadata.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    private long id;
    private String path, realPath, cutPath, compressPath, mimeType;
    private int width, height;
    private long duration, size;
    private boolean isCut, compressed;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        id = in.readLong();
        path = in.readString();
        realPath = in.readString();
        cutPath = in.readString();
        compressPath = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
        size = in.readLong();
        isCut = in.readByte() != 0;
        compressed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(cutPath);
        dest.writeString(compressPath);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getRealPath() { return realPath; }

    public void setRealPath(String realPath) { this.realPath = realPath; }

    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public boolean isCut() { return isCut; }

    public void setCut(boolean cut) { isCut = cut; }

    public boolean isCompressed() { return compressed; }

    public void setCompressed(boolean compressed) { this.compressed = compressed; }
}
