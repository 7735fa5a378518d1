package com.wq.bdxq;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Java 实体类(protobuf)
 * 图文对应的Pojo类
 */
public final class AlbumItem extends
    GeneratedMessageLite<AlbumItem, AlbumItem.Builder> implements
    // @@protoc_insertion_point(message_implements:AlbumItem)
    AlbumItemOrBuilder {
  private AlbumItem() {
    mediaLibraryId_ = "";
    pictureUrl_ = "";
    videoUrl_ = "";
  }
  public static final int MEDIALIBRARYID_FIELD_NUMBER = 1;
  private String mediaLibraryId_;
  /**
   * <code>string mediaLibraryId = 1;</code>
   * @return The mediaLibraryId.
   */
  @Override
  public String getMediaLibraryId() {
    return mediaLibraryId_;
  }
  /**
   * <code>string mediaLibraryId = 1;</code>
   * @return The bytes for mediaLibraryId.
   */
  @Override
  public ByteString
      getMediaLibraryIdBytes() {
    return ByteString.copyFromUtf8(mediaLibraryId_);
  }
  /**
   * <code>string mediaLibraryId = 1;</code>
   * @param value The mediaLibraryId to set.
   */
  private void setMediaLibraryId(
      String value) {
    value.getClass();
  mediaLibraryId_ = value;
  }
  /**
   * <code>string mediaLibraryId = 1;</code>
   */
  private void clearMediaLibraryId() {

    mediaLibraryId_ = getDefaultInstance().getMediaLibraryId();
  }
  /**
   * <code>string mediaLibraryId = 1;</code>
   * @param value The bytes for mediaLibraryId to set.
   */
  private void setMediaLibraryIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    mediaLibraryId_ = value.toStringUtf8();

  }

  public static final int MEDIATYPE_FIELD_NUMBER = 2;
  private int mediaType_;
  @Override
  public int getMediaType() {
  return mediaType_;
  }
  private void setMediaType(int value) {

  mediaType_ = value;
  }
  private void clearMediaType() {

  mediaType_ = 0;
  }

  public static final int PICTUREURL_FIELD_NUMBER = 3;
  private String pictureUrl_;
  /**
   * <code>string pictureUrl = 3;</code>
   * @return The pictureUrl.
   */
  @Override
  public String getPictureUrl() {
    return pictureUrl_;
  }
  /**
   * <code>string pictureUrl = 3;</code>
   * @return The bytes for pictureUrl.
   */
  @Override
  public ByteString
      getPictureUrlBytes() {
    return ByteString.copyFromUtf8(pictureUrl_);
  }
  /**
   * <code>string pictureUrl = 3;</code>
   * @param value The pictureUrl to set.
   */
  private void setPictureUrl(
      String value) {
    value.getClass();
  pictureUrl_ = value;
  }
  /**
   * <code>string pictureUrl = 3;</code>
   */
  private void clearPictureUrl() {

    pictureUrl_ = getDefaultInstance().getPictureUrl();
  }
  /**
   * <code>string pictureUrl = 3;</code>
   * @param value The bytes for pictureUrl to set.
   */
  private void setPictureUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    pictureUrl_ = value.toStringUtf8();

  }

  public static final int PICTUREAUDITTYPE_FIELD_NUMBER = 4;
  private int pictureAuditType_;
  @Override
  public int getPictureAuditType() {
  return pictureAuditType_;
  }
  private void setPictureAuditType(int value) {

  pictureAuditType_ = value;
  }
  private void clearPictureAuditType() {

  pictureAuditType_ = 0;
  }

  public static final int VIDEOURL_FIELD_NUMBER = 5;
  private String videoUrl_;
  /**
   * <code>string videoUrl = 5;</code>
   * @return The videoUrl.
   */
  @Override
  public String getVideoUrl() {
    return videoUrl_;
  }
  /**
   * <code>string videoUrl = 5;</code>
   * @return The bytes for videoUrl.
   */
  @Override
  public ByteString
      getVideoUrlBytes() {
    return ByteString.copyFromUtf8(videoUrl_);
  }
  /**
   * <code>string videoUrl = 5;</code>
   * @param value The videoUrl to set.
   */
  private void setVideoUrl(
      String value) {
    value.getClass();
  videoUrl_ = value;
  }
  /**
   * <code>string videoUrl = 5;</code>
   */
  private void clearVideoUrl() {

    videoUrl_ = getDefaultInstance().getVideoUrl();
  }
  /**
   * <code>string videoUrl = 5;</code>
   * @param value The bytes for videoUrl to set.
   */
  private void setVideoUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    videoUrl_ = value.toStringUtf8();

  }

  public static final int VIDEOAUDITTYPE_FIELD_NUMBER = 6;
  private int videoAuditType_;
  @Override
  public int getVideoAuditType() {
  return videoAuditType_;
  }
  private void setVideoAuditType(int value) {

  videoAuditType_ = value;
  }
  private void clearVideoAuditType() {

  videoAuditType_ = 0;
  }

  public static final int REALAUTHENTICATIONFLAG_FIELD_NUMBER = 7;
  private int realAuthenticationFlag_;
  @Override
  public int getRealAuthenticationFlag() {
  return realAuthenticationFlag_;
  }
  private void setRealAuthenticationFlag(int value) {

  realAuthenticationFlag_ = value;
  }
  private void clearRealAuthenticationFlag() {

  realAuthenticationFlag_ = 0;
  }

  public static final int ID_FIELD_NUMBER = 8;
  private int id_;
  @Override
  public int getId() {
  return id_;
  }
  private void setId(int value) {

  id_ = value;
  }
  private void clearId() {

  id_ = 0;
  }

  public static AlbumItem parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AlbumItem parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AlbumItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AlbumItem parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AlbumItem parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AlbumItem parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AlbumItem parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AlbumItem parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AlbumItem parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AlbumItem parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AlbumItem parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AlbumItem parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AlbumItem prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   *图文对应的Pojo类
   *
   * Protobuf type {@code AlbumItem}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AlbumItem, Builder> implements
      // @@protoc_insertion_point(builder_implements:AlbumItem)
      AlbumItemOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string mediaLibraryId = 1;</code>
     * @return The mediaLibraryId.
     */
    @Override
    public String getMediaLibraryId() {
      return instance.getMediaLibraryId();
    }
    /**
     * <code>string mediaLibraryId = 1;</code>
     * @return The bytes for mediaLibraryId.
     */
    @Override
    public ByteString
        getMediaLibraryIdBytes() {
      return instance.getMediaLibraryIdBytes();
    }
    /**
     * <code>string mediaLibraryId = 1;</code>
     * @param value The mediaLibraryId to set.
     * @return This builder for chaining.
     */
    public Builder setMediaLibraryId(
        String value) {
      copyOnWrite();
      instance.setMediaLibraryId(value);
      return this;
    }
    /**
     * <code>string mediaLibraryId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMediaLibraryId() {
      copyOnWrite();
      instance.clearMediaLibraryId();
      return this;
    }
    /**
     * <code>string mediaLibraryId = 1;</code>
     * @param value The bytes for mediaLibraryId to set.
     * @return This builder for chaining.
     */
    public Builder setMediaLibraryIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMediaLibraryIdBytes(value);
      return this;
    }

    @Override
    public int getMediaType() {
      return instance.getMediaType();
    }

    public Builder setMediaType(int value) {
      copyOnWrite();
      instance.setMediaType(value);
      return this;
    }

    public Builder clearMediaType() {
      copyOnWrite();
      instance.clearMediaType();
      return this;
    }

    /**
     * <code>string pictureUrl = 3;</code>
     * @return The pictureUrl.
     */
    @Override
    public String getPictureUrl() {
      return instance.getPictureUrl();
    }
    /**
     * <code>string pictureUrl = 3;</code>
     * @return The bytes for pictureUrl.
     */
    @Override
    public ByteString
        getPictureUrlBytes() {
      return instance.getPictureUrlBytes();
    }
    /**
     * <code>string pictureUrl = 3;</code>
     * @param value The pictureUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPictureUrl(
        String value) {
      copyOnWrite();
      instance.setPictureUrl(value);
      return this;
    }
    /**
     * <code>string pictureUrl = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPictureUrl() {
      copyOnWrite();
      instance.clearPictureUrl();
      return this;
    }
    /**
     * <code>string pictureUrl = 3;</code>
     * @param value The bytes for pictureUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPictureUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPictureUrlBytes(value);
      return this;
    }

    @Override
    public int getPictureAuditType() {
      return instance.getPictureAuditType();
    }

    public Builder setPictureAuditType(int value) {
      copyOnWrite();
      instance.setPictureAuditType(value);
      return this;
    }

    public Builder clearPictureAuditType() {
      copyOnWrite();
      instance.clearPictureAuditType();
      return this;
    }

    /**
     * <code>string videoUrl = 5;</code>
     * @return The videoUrl.
     */
    @Override
    public String getVideoUrl() {
      return instance.getVideoUrl();
    }
    /**
     * <code>string videoUrl = 5;</code>
     * @return The bytes for videoUrl.
     */
    @Override
    public ByteString
        getVideoUrlBytes() {
      return instance.getVideoUrlBytes();
    }
    /**
     * <code>string videoUrl = 5;</code>
     * @param value The videoUrl to set.
     * @return This builder for chaining.
     */
    public Builder setVideoUrl(
        String value) {
      copyOnWrite();
      instance.setVideoUrl(value);
      return this;
    }
    /**
     * <code>string videoUrl = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearVideoUrl() {
      copyOnWrite();
      instance.clearVideoUrl();
      return this;
    }
    /**
     * <code>string videoUrl = 5;</code>
     * @param value The bytes for videoUrl to set.
     * @return This builder for chaining.
     */
    public Builder setVideoUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setVideoUrlBytes(value);
      return this;
    }

    @Override
    public int getVideoAuditType() {
      return instance.getVideoAuditType();
    }

    public Builder setVideoAuditType(int value) {
      copyOnWrite();
      instance.setVideoAuditType(value);
      return this;
    }

    public Builder clearVideoAuditType() {
      copyOnWrite();
      instance.clearVideoAuditType();
      return this;
    }

    @Override
    public int getRealAuthenticationFlag() {
      return instance.getRealAuthenticationFlag();
    }

    public Builder setRealAuthenticationFlag(int value) {
      copyOnWrite();
      instance.setRealAuthenticationFlag(value);
      return this;
    }

    public Builder clearRealAuthenticationFlag() {
      copyOnWrite();
      instance.clearRealAuthenticationFlag();
      return this;
    }

    @Override
    public int getId() {
      return instance.getId();
    }

    public Builder setId(int value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:AlbumItem)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AlbumItem();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "mediaLibraryId_",
            "mediaType_",
            "pictureUrl_",
            "pictureAuditType_",
            "videoUrl_",
            "videoAuditType_",
            "realAuthenticationFlag_",
            "id_",
          };
          String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208"
              + "\u0004\u0004\u0005\u0208\u0006\u0004\u0007\u0004\b\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AlbumItem> parser = PARSER;
        if (parser == null) {
          synchronized (AlbumItem.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AlbumItem>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:AlbumItem)
  private static final AlbumItem DEFAULT_INSTANCE;
  static {
    AlbumItem defaultInstance = new AlbumItem();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AlbumItem.class, defaultInstance);
  }

  public static AlbumItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AlbumItem> PARSER;

  public static Parser<AlbumItem> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
