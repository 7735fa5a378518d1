package com.wq.bdxq;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both AlbumItem and its Builder implement this, so read-only code can take either one. In
 * AlbumItem each Bytes getter builds a new UTF-8 ByteString from the String on every call. Unset
 * int fields read as 0, and unset strings read as empty strings.
 */
public interface AlbumItemOrBuilder extends
    // @@protoc_insertion_point(interface_extends:AlbumItem)
    MessageLiteOrBuilder {

  /**
   * <code>string mediaLibraryId = 1;</code>
   * @return The mediaLibraryId.
   */
  String getMediaLibraryId();
  /**
   * <code>string mediaLibraryId = 1;</code>
   * @return The bytes for mediaLibraryId.
   */
  ByteString
      getMediaLibraryIdBytes();

  /**
   * <code>int32 mediaType = 2;</code>
   * @return The mediaType.
   */
  int getMediaType();

  /**
   * <code>string pictureUrl = 3;</code>
   * @return The pictureUrl.
   */
  String getPictureUrl();
  /**
   * <code>string pictureUrl = 3;</code>
   * @return The bytes for pictureUrl.
   */
  ByteString
      getPictureUrlBytes();

  /**
   * <code>int32 pictureAuditType = 4;</code>
   * @return The pictureAuditType.
   */
  int getPictureAuditType();

  /**
   * <code>string videoUrl = 5;</code>
   * @return The videoUrl.
   */
  String getVideoUrl();
  /**
   * <code>string videoUrl = 5;</code>
   * @return The bytes for videoUrl.
   */
  ByteString
      getVideoUrlBytes();

  /**
   * <code>int32 videoAuditType = 6;</code>
   * @return The videoAuditType.
   */
  int getVideoAuditType();

  /**
   * <code>int32 realAuthenticationFlag = 7;</code>
   * @return The realAuthenticationFlag.
   */
  int getRealAuthenticationFlag();

  /**
   * <code>int32 id = 8;</code>
   * @return The id.
   */
  int getId();
}
