package com.wq.bdxq;

/**
 * Read access to the fields of com.wq.bdxq.UserInfo. It extends MessageLiteOrBuilder, the protobuf
 * lite interface shared by a message and its builder, so readers can accept either through one
 * type. Every String getter has a Bytes twin holding the same text as UTF-8. Both describe one
 * field, so a change to one pair must keep them in step. Numeric and boolean getters return plain
 * primitives, never null.
 */
public interface UserInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.wq.bdxq.UserInfo)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The memberId.
   */
  java.lang.String getMemberId();
  /**
   * @return The bytes for memberId.
   */
  com.google.protobuf.ByteString
      getMemberIdBytes();

  /**
   * @return The nickName.
   */
  java.lang.String getNickName();
  /**
   * @return The bytes for nickName.
   */
  com.google.protobuf.ByteString
      getNickNameBytes();

  /**
   * @return The avatarUrl.
   */
  java.lang.String getAvatarUrl();
  /**
   * @return The bytes for avatarUrl.
   */
  com.google.protobuf.ByteString
      getAvatarUrlBytes();

  /**
   * @return The stature.
   */
  int getStature();

  /**
   * @return The birthday.
   */
  java.lang.String getBirthday();
  /**
   * @return The bytes for birthday.
   */
  com.google.protobuf.ByteString
      getBirthdayBytes();

  /**
   * @return The gender.
   */
  int getGender();

  /**
   * @return The weight.
   */
  int getWeight();

  /**
   * @return The selfIntroduction.
   */
  java.lang.String getSelfIntroduction();
  /**
   * @return The bytes for selfIntroduction.
   */
  com.google.protobuf.ByteString
      getSelfIntroductionBytes();

  /**
   * @return The cityName.
   */
  java.lang.String getCityName();
  /**
   * @return The bytes for cityName.
   */
  com.google.protobuf.ByteString
      getCityNameBytes();

  /**
   * @return The phone.
   */
  java.lang.String getPhone();
  /**
   * @return The bytes for phone.
   */
  com.google.protobuf.ByteString
      getPhoneBytes();

  /**
   * @return The wechatId.
   */
  java.lang.String getWechatId();
  /**
   * @return The bytes for wechatId.
   */
  com.google.protobuf.ByteString
      getWechatIdBytes();

  /**
   * @return The maxWechatTimes.
   */
  int getMaxWechatTimes();

  /**
   * @return The vipFlag.
   */
  int getVipFlag();

  /**
   * @return The vipTime.
   */
  long getVipTime();

  /**
   * @return The occupation.
   */
  java.lang.String getOccupation();
  /**
   * @return The bytes for occupation.
   */
  com.google.protobuf.ByteString
      getOccupationBytes();

  /**
   * Repeated field: every album entry as a list, in stored order. It is empty when the album has
   * no items.
   */
  java.util.List<AlbumItem> 
      getPhotoAlbumList();
  /**
   * The index must lie from 0 to getPhotoAlbumCount() - 1. For example, a count of 3 allows 0, 1
   * and 2.
   */
  AlbumItem getPhotoAlbum(int index);
  /**
   * Number of AlbumItem entries, which is 0 for an empty album. It always matches the size of
   * getPhotoAlbumList().
   */
  int getPhotoAlbumCount();

  /**
   * @return The albumVipFlag.
   */
  int getAlbumVipFlag();

  /**
   * @return The realAuthStatus.
   */
  int getRealAuthStatus();

  /**
   * @return The age.
   */
  int getAge();

  /**
   * @return The remainingTimes.
   */
  int getRemainingTimes();

  /**
   * @return The thresholdFlag.
   */
  int getThresholdFlag();

  /**
   * @return The autoAccost.
   */
  boolean getAutoAccost();

  /**
   * @return The avatarId.
   */
  java.lang.String getAvatarId();
  /**
   * @return The bytes for avatarId.
   */
  com.google.protobuf.ByteString
      getAvatarIdBytes();

  /**
   * @return The forbiddenTalkFlag.
   */
  int getForbiddenTalkFlag();

  /**
   * @return The forbiddenTalkExpirationTime.
   */
  long getForbiddenTalkExpirationTime();

  /**
   * @return The occupationId.
   */
  int getOccupationId();

  /**
   * @return The jobAuthLogId.
   */
  java.lang.String getJobAuthLogId();
  /**
   * @return The bytes for jobAuthLogId.
   */
  com.google.protobuf.ByteString
      getJobAuthLogIdBytes();

  /**
   * @return The jobAuthStatus.
   */
  int getJobAuthStatus();

  /**
   * @return The vipYearFlag.
   */
  int getVipYearFlag();

  /**
   * @return The vipYearTime.
   */
  long getVipYearTime();

  /**
   * @return The vipExpirationTime.
   */
  long getVipExpirationTime();

  /**
   * @return The memberTime.
   */
  long getMemberTime();

  /**
   * @return The loginFirstTime.
   */
  long getLoginFirstTime();

  /**
   * @return The isPay.
   */
  boolean getIsPay();

  /**
   * @return The godCertification.
   */
  int getGodCertification();

  /**
   * @return The registrationTime.
   */
  long getRegistrationTime();

  /**
   * @return The forbiddenLoginFlag.
   */
  int getForbiddenLoginFlag();
}
