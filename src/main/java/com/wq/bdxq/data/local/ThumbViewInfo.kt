package com.wq.bdxq.data.local

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.previewlibrary.enitity.IThumbViewInfo

/**
 * One image (or video, with its cover as [url]) of the full-screen previewer. [id] and
 * [realAuthenticationFlag] are the album item's, read back by the preview page.
 */
class ThumbViewInfo(
    private val url: String,
    private val bounds: Rect,
    private val videoUrl: String,
    val id: Int = 0,
    val realAuthenticationFlag: Int = 0,
) : IThumbViewInfo {
    override fun getUrl(): String = url

    override fun getBounds(): Rect = bounds

    override fun getVideoUrl(): String = videoUrl

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeParcelable(bounds, flags)
        dest.writeString(videoUrl)
        dest.writeInt(id)
        dest.writeInt(realAuthenticationFlag)
    }

    companion object CREATOR : Parcelable.Creator<ThumbViewInfo> {
        override fun createFromParcel(source: Parcel): ThumbViewInfo = ThumbViewInfo(
            source.readString() ?: "",
            source.readParcelable(Rect::class.java.classLoader) ?: Rect(),
            source.readString() ?: "",
            source.readInt(),
            source.readInt(),
        )

        override fun newArray(size: Int): Array<ThumbViewInfo?> = arrayOfNulls(size)
    }
}
