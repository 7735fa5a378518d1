package com.wq.bdxq;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class UserInfo extends
  GeneratedMessageLite<UserInfo,UserInfo.Builder> implements UserInfoOrBuilder {
  private UserInfo() {
  }

  public static final int AVATAR_ID_FIELD_NUMBER = 1;
  private String avatarId_ = "";
  @Override
  public String getAvatarId() {
    return avatarId_;
  }
  @Override
  public ByteString
      getAvatarIdBytes() {
    return ByteString.copyFromUtf8(avatarId_);
  }
  private void setAvatarId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    avatarId_ = value;
  }
  private void clearAvatarId() {
    
    avatarId_ = getDefaultInstance().getAvatarId();
  }
  private void setAvatarIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    avatarId_ = value.toStringUtf8();
    
  }

  public static final int GENDER_FIELD_NUMBER = 2;
  private int gender_;
  @Override
  public int getGender() {
    return gender_;
  }
  private void setGender(int value) {
    
    gender_ = value;
  }
  private void clearGender() {
    
    gender_ = 0;
  }

  public static final int REAL_AUTH_STATUS_FIELD_NUMBER = 3;
  private int realAuthStatus_;
  @Override
  public int getRealAuthStatus() {
    return realAuthStatus_;
  }
  private void setRealAuthStatus(int value) {
    
    realAuthStatus_ = value;
  }
  private void clearRealAuthStatus() {
    
    realAuthStatus_ = 0;
  }

  public static final int JOB_AUTH_STATUS_FIELD_NUMBER = 4;
  private int jobAuthStatus_;
  @Override
  public int getJobAuthStatus() {
    return jobAuthStatus_;
  }
  private void setJobAuthStatus(int value) {
    
    jobAuthStatus_ = value;
  }
  private void clearJobAuthStatus() {
    
    jobAuthStatus_ = 0;
  }

  public static final int JOB_AUTH_LOG_ID_FIELD_NUMBER = 5;
  private String jobAuthLogId_ = "";
  @Override
  public String getJobAuthLogId() {
    return jobAuthLogId_;
  }
  @Override
  public ByteString
      getJobAuthLogIdBytes() {
    return ByteString.copyFromUtf8(jobAuthLogId_);
  }
  private void setJobAuthLogId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    jobAuthLogId_ = value;
  }
  private void clearJobAuthLogId() {
    
    jobAuthLogId_ = getDefaultInstance().getJobAuthLogId();
  }
  private void setJobAuthLogIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    jobAuthLogId_ = value.toStringUtf8();
    
  }

  public static final int WECHAT_ID_FIELD_NUMBER = 6;
  private String wechatId_ = "";
  @Override
  public String getWechatId() {
    return wechatId_;
  }
  @Override
  public ByteString
      getWechatIdBytes() {
    return ByteString.copyFromUtf8(wechatId_);
  }
  private void setWechatId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    wechatId_ = value;
  }
  private void clearWechatId() {
    
    wechatId_ = getDefaultInstance().getWechatId();
  }
  private void setWechatIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    wechatId_ = value.toStringUtf8();
    
  }

  public static final int SELF_INTRODUCTION_FIELD_NUMBER = 7;
  private String selfIntroduction_ = "";
  @Override
  public String getSelfIntroduction() {
    return selfIntroduction_;
  }
  @Override
  public ByteString
      getSelfIntroductionBytes() {
    return ByteString.copyFromUtf8(selfIntroduction_);
  }
  private void setSelfIntroduction(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    selfIntroduction_ = value;
  }
  private void clearSelfIntroduction() {
    
    selfIntroduction_ = getDefaultInstance().getSelfIntroduction();
  }
  private void setSelfIntroductionBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    selfIntroduction_ = value.toStringUtf8();
    
  }

  public static final int REGISTRATION_TIME_FIELD_NUMBER = 8;
  private long registrationTime_;
  @Override
  public long getRegistrationTime() {
    return registrationTime_;
  }
  private void setRegistrationTime(long value) {
    
    registrationTime_ = value;
  }
  private void clearRegistrationTime() {
    
    registrationTime_ = 0L;
  }

  public static final int MEMBER_TIME_FIELD_NUMBER = 9;
  private long memberTime_;
  @Override
  public long getMemberTime() {
    return memberTime_;
  }
  private void setMemberTime(long value) {
    
    memberTime_ = value;
  }
  private void clearMemberTime() {
    
    memberTime_ = 0L;
  }

  public static final int VIP_FLAG_FIELD_NUMBER = 10;
  private int vipFlag_;
  @Override
  public int getVipFlag() {
    return vipFlag_;
  }
  private void setVipFlag(int value) {
    
    vipFlag_ = value;
  }
  private void clearVipFlag() {
    
    vipFlag_ = 0;
  }

  public static final int VIP_TIME_FIELD_NUMBER = 11;
  private long vipTime_;
  @Override
  public long getVipTime() {
    return vipTime_;
  }
  private void setVipTime(long value) {
    
    vipTime_ = value;
  }
  private void clearVipTime() {
    
    vipTime_ = 0L;
  }

  public static final int VIP_EXPIRATION_TIME_FIELD_NUMBER = 12;
  private long vipExpirationTime_;
  @Override
  public long getVipExpirationTime() {
    return vipExpirationTime_;
  }
  private void setVipExpirationTime(long value) {
    
    vipExpirationTime_ = value;
  }
  private void clearVipExpirationTime() {
    
    vipExpirationTime_ = 0L;
  }

  public static final int LOGIN_FIRST_TIME_FIELD_NUMBER = 13;
  private long loginFirstTime_;
  @Override
  public long getLoginFirstTime() {
    return loginFirstTime_;
  }
  private void setLoginFirstTime(long value) {
    
    loginFirstTime_ = value;
  }
  private void clearLoginFirstTime() {
    
    loginFirstTime_ = 0L;
  }

  public static final int FORBIDDEN_LOGIN_FLAG_FIELD_NUMBER = 14;
  private int forbiddenLoginFlag_;
  @Override
  public int getForbiddenLoginFlag() {
    return forbiddenLoginFlag_;
  }
  private void setForbiddenLoginFlag(int value) {
    
    forbiddenLoginFlag_ = value;
  }
  private void clearForbiddenLoginFlag() {
    
    forbiddenLoginFlag_ = 0;
  }

  public static final int FORBIDDEN_TALK_FLAG_FIELD_NUMBER = 15;
  private int forbiddenTalkFlag_;
  @Override
  public int getForbiddenTalkFlag() {
    return forbiddenTalkFlag_;
  }
  private void setForbiddenTalkFlag(int value) {
    
    forbiddenTalkFlag_ = value;
  }
  private void clearForbiddenTalkFlag() {
    
    forbiddenTalkFlag_ = 0;
  }

  public static final int FORBIDDEN_TALK_EXPIRATION_TIME_FIELD_NUMBER = 16;
  private long forbiddenTalkExpirationTime_;
  @Override
  public long getForbiddenTalkExpirationTime() {
    return forbiddenTalkExpirationTime_;
  }
  private void setForbiddenTalkExpirationTime(long value) {
    
    forbiddenTalkExpirationTime_ = value;
  }
  private void clearForbiddenTalkExpirationTime() {
    
    forbiddenTalkExpirationTime_ = 0L;
  }

  public static final int BIRTHDAY_FIELD_NUMBER = 17;
  private String birthday_ = "";
  @Override
  public String getBirthday() {
    return birthday_;
  }
  @Override
  public ByteString
      getBirthdayBytes() {
    return ByteString.copyFromUtf8(birthday_);
  }
  private void setBirthday(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    birthday_ = value;
  }
  private void clearBirthday() {
    
    birthday_ = getDefaultInstance().getBirthday();
  }
  private void setBirthdayBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    birthday_ = value.toStringUtf8();
    
  }

  public static final int STATURE_FIELD_NUMBER = 18;
  private int stature_;
  @Override
  public int getStature() {
    return stature_;
  }
  private void setStature(int value) {
    
    stature_ = value;
  }
  private void clearStature() {
    
    stature_ = 0;
  }

  public static final int WEIGHT_FIELD_NUMBER = 19;
  private int weight_;
  @Override
  public int getWeight() {
    return weight_;
  }
  private void setWeight(int value) {
    
    weight_ = value;
  }
  private void clearWeight() {
    
    weight_ = 0;
  }

  public static final int OCCUPATION_ID_FIELD_NUMBER = 20;
  private int occupationId_;
  @Override
  public int getOccupationId() {
    return occupationId_;
  }
  private void setOccupationId(int value) {
    
    occupationId_ = value;
  }
  private void clearOccupationId() {
    
    occupationId_ = 0;
  }

  public static final int NICKNAME_FIELD_NUMBER = 21;
  private String nickName_ = "";
  @Override
  public String getNickName() {
    return nickName_;
  }
  @Override
  public ByteString
      getNickNameBytes() {
    return ByteString.copyFromUtf8(nickName_);
  }
  private void setNickName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    nickName_ = value;
  }
  private void clearNickName() {
    
    nickName_ = getDefaultInstance().getNickName();
  }
  private void setNickNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    nickName_ = value.toStringUtf8();
    
  }

  public static final int THRESHOLDFLAG_FIELD_NUMBER = 22;
  private int thresholdFlag_;
  @Override
  public int getThresholdFlag() {
    return thresholdFlag_;
  }
  private void setThresholdFlag(int value) {
    
    thresholdFlag_ = value;
  }
  private void clearThresholdFlag() {
    
    thresholdFlag_ = 0;
  }

  public static final int AGE_FIELD_NUMBER = 23;
  private int age_;
  @Override
  public int getAge() {
    return age_;
  }
  private void setAge(int value) {
    
    age_ = value;
  }
  private void clearAge() {
    
    age_ = 0;
  }

  public static final int PHOTOALBUM_FIELD_NUMBER = 24;
  private Internal.ProtobufList<AlbumItem> photoAlbum_ =
      emptyProtobufList();
  @Override
  public List<AlbumItem> getPhotoAlbumList() {
    return photoAlbum_;
  }
   public List<? extends AlbumItemOrBuilder> 
       getPhotoAlbumOrBuilderList() {
    return photoAlbum_;
  }
  @Override
  public int getPhotoAlbumCount() {
    return photoAlbum_.size();
  }
  @Override
  public AlbumItem getPhotoAlbum(int index) {
    return photoAlbum_.get(index);
  }
   public AlbumItemOrBuilder getPhotoAlbumOrBuilder(
      int index) {
    return photoAlbum_.get(index);
  }
  private void ensurePhotoAlbumIsMutable() {
    Internal.ProtobufList<AlbumItem> tmp = photoAlbum_;
    if (!tmp.isModifiable()) {
      photoAlbum_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setPhotoAlbum(
      int index, AlbumItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePhotoAlbumIsMutable();
    photoAlbum_.set(index, value);
  }
  private void addPhotoAlbum(AlbumItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePhotoAlbumIsMutable();
    photoAlbum_.add(value);
  }
  private void addPhotoAlbum(
      int index, AlbumItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePhotoAlbumIsMutable();
    photoAlbum_.add(index, value);
  }
  private void addAllPhotoAlbum(
      Iterable<? extends AlbumItem> values) {
    ensurePhotoAlbumIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, photoAlbum_);
  }
  private void clearPhotoAlbum() {
    photoAlbum_ = emptyProtobufList();
  }
  private void removePhotoAlbum(int index) {
    ensurePhotoAlbumIsMutable();
    photoAlbum_.remove(index);
  }

  public static final int ALBUMVIPFLAG_FIELD_NUMBER = 25;
  private int albumVipFlag_;
  @Override
  public int getAlbumVipFlag() {
    return albumVipFlag_;
  }
  private void setAlbumVipFlag(int value) {
    
    albumVipFlag_ = value;
  }
  private void clearAlbumVipFlag() {
    
    albumVipFlag_ = 0;
  }

  public static final int OCCUPATION_FIELD_NUMBER = 26;
  private String occupation_ = "";
  @Override
  public String getOccupation() {
    return occupation_;
  }
  @Override
  public ByteString
      getOccupationBytes() {
    return ByteString.copyFromUtf8(occupation_);
  }
  private void setOccupation(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    occupation_ = value;
  }
  private void clearOccupation() {
    
    occupation_ = getDefaultInstance().getOccupation();
  }
  private void setOccupationBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    occupation_ = value.toStringUtf8();
    
  }

  public static final int CITYNAME_FIELD_NUMBER = 27;
  private String cityName_ = "";
  @Override
  public String getCityName() {
    return cityName_;
  }
  @Override
  public ByteString
      getCityNameBytes() {
    return ByteString.copyFromUtf8(cityName_);
  }
  private void setCityName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    cityName_ = value;
  }
  private void clearCityName() {
    
    cityName_ = getDefaultInstance().getCityName();
  }
  private void setCityNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    cityName_ = value.toStringUtf8();
    
  }

  public static final int VIPYEARFLAG_FIELD_NUMBER = 28;
  private int vipYearFlag_;
  @Override
  public int getVipYearFlag() {
    return vipYearFlag_;
  }
  private void setVipYearFlag(int value) {
    
    vipYearFlag_ = value;
  }
  private void clearVipYearFlag() {
    
    vipYearFlag_ = 0;
  }

  public static final int MEMBERID_FIELD_NUMBER = 29;
  private String memberId_ = "";
  @Override
  public String getMemberId() {
    return memberId_;
  }
  @Override
  public ByteString
      getMemberIdBytes() {
    return ByteString.copyFromUtf8(memberId_);
  }
  private void setMemberId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    memberId_ = value;
  }
  private void clearMemberId() {
    
    memberId_ = getDefaultInstance().getMemberId();
  }
  private void setMemberIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    memberId_ = value.toStringUtf8();
    
  }

  public static final int GODCERTIFICATION_FIELD_NUMBER = 30;
  private int godCertification_;
  @Override
  public int getGodCertification() {
    return godCertification_;
  }
  private void setGodCertification(int value) {
    
    godCertification_ = value;
  }
  private void clearGodCertification() {
    
    godCertification_ = 0;
  }

  public static final int VIPYEARTIME_FIELD_NUMBER = 31;
  private long vipYearTime_;
  @Override
  public long getVipYearTime() {
    return vipYearTime_;
  }
  private void setVipYearTime(long value) {
    
    vipYearTime_ = value;
  }
  private void clearVipYearTime() {
    
    vipYearTime_ = 0L;
  }

  public static final int REMAININGTIMES_FIELD_NUMBER = 32;
  private int remainingTimes_;
  @Override
  public int getRemainingTimes() {
    return remainingTimes_;
  }
  private void setRemainingTimes(int value) {
    
    remainingTimes_ = value;
  }
  private void clearRemainingTimes() {
    
    remainingTimes_ = 0;
  }

  public static final int MAXWECHATTIMES_FIELD_NUMBER = 33;
  private int maxWechatTimes_;
  @Override
  public int getMaxWechatTimes() {
    return maxWechatTimes_;
  }
  private void setMaxWechatTimes(int value) {
    
    maxWechatTimes_ = value;
  }
  private void clearMaxWechatTimes() {
    
    maxWechatTimes_ = 0;
  }

  public static final int PHONE_FIELD_NUMBER = 34;
  private String phone_ = "";
  @Override
  public String getPhone() {
    return phone_;
  }
  @Override
  public ByteString
      getPhoneBytes() {
    return ByteString.copyFromUtf8(phone_);
  }
  private void setPhone(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    phone_ = value;
  }
  private void clearPhone() {
    
    phone_ = getDefaultInstance().getPhone();
  }
  private void setPhoneBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    phone_ = value.toStringUtf8();
    
  }

  public static final int AUTOACCOST_FIELD_NUMBER = 35;
  private boolean autoAccost_;
  @Override
  public boolean getAutoAccost() {
    return autoAccost_;
  }
  private void setAutoAccost(boolean value) {
    
    autoAccost_ = value;
  }
  private void clearAutoAccost() {
    
    autoAccost_ = false;
  }

  public static final int ISPAY_FIELD_NUMBER = 36;
  private boolean isPay_;
  @Override
  public boolean getIsPay() {
    return isPay_;
  }
  private void setIsPay(boolean value) {
    
    isPay_ = value;
  }
  private void clearIsPay() {
    
    isPay_ = false;
  }

  public static final int AVATARURL_FIELD_NUMBER = 37;
  private String avatarUrl_ = "";
  @Override
  public String getAvatarUrl() {
    return avatarUrl_;
  }
  @Override
  public ByteString
      getAvatarUrlBytes() {
    return ByteString.copyFromUtf8(avatarUrl_);
  }
  private void setAvatarUrl(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    avatarUrl_ = value;
  }
  private void clearAvatarUrl() {
    
    avatarUrl_ = getDefaultInstance().getAvatarUrl();
  }
  private void setAvatarUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    avatarUrl_ = value.toStringUtf8();
    
  }

  public static UserInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UserInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UserInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UserInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(UserInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

   
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        UserInfo, Builder> implements
      UserInfoOrBuilder {
     
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public String getAvatarId() {
      return instance.getAvatarId();
    }
    @Override
    public ByteString
        getAvatarIdBytes() {
      return instance.getAvatarIdBytes();
    }
     public Builder setAvatarId(
        String value) {
      copyOnWrite();
      instance.setAvatarId(value);
      return this;
    }
     public Builder clearAvatarId() {
      copyOnWrite();
      instance.clearAvatarId();
      return this;
    }
     public Builder setAvatarIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAvatarIdBytes(value);
      return this;
    }

    @Override
    public int getGender() {
      return instance.getGender();
    }
     public Builder setGender(int value) {
      copyOnWrite();
      instance.setGender(value);
      return this;
    }
     public Builder clearGender() {
      copyOnWrite();
      instance.clearGender();
      return this;
    }

    @Override
    public int getRealAuthStatus() {
      return instance.getRealAuthStatus();
    }
     public Builder setRealAuthStatus(int value) {
      copyOnWrite();
      instance.setRealAuthStatus(value);
      return this;
    }
     public Builder clearRealAuthStatus() {
      copyOnWrite();
      instance.clearRealAuthStatus();
      return this;
    }

    @Override
    public int getJobAuthStatus() {
      return instance.getJobAuthStatus();
    }
     public Builder setJobAuthStatus(int value) {
      copyOnWrite();
      instance.setJobAuthStatus(value);
      return this;
    }
     public Builder clearJobAuthStatus() {
      copyOnWrite();
      instance.clearJobAuthStatus();
      return this;
    }

    @Override
    public String getJobAuthLogId() {
      return instance.getJobAuthLogId();
    }
    @Override
    public ByteString
        getJobAuthLogIdBytes() {
      return instance.getJobAuthLogIdBytes();
    }
     public Builder setJobAuthLogId(
        String value) {
      copyOnWrite();
      instance.setJobAuthLogId(value);
      return this;
    }
     public Builder clearJobAuthLogId() {
      copyOnWrite();
      instance.clearJobAuthLogId();
      return this;
    }
     public Builder setJobAuthLogIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setJobAuthLogIdBytes(value);
      return this;
    }

    @Override
    public String getWechatId() {
      return instance.getWechatId();
    }
    @Override
    public ByteString
        getWechatIdBytes() {
      return instance.getWechatIdBytes();
    }
     public Builder setWechatId(
        String value) {
      copyOnWrite();
      instance.setWechatId(value);
      return this;
    }
     public Builder clearWechatId() {
      copyOnWrite();
      instance.clearWechatId();
      return this;
    }
     public Builder setWechatIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setWechatIdBytes(value);
      return this;
    }

    @Override
    public String getSelfIntroduction() {
      return instance.getSelfIntroduction();
    }
    @Override
    public ByteString
        getSelfIntroductionBytes() {
      return instance.getSelfIntroductionBytes();
    }
     public Builder setSelfIntroduction(
        String value) {
      copyOnWrite();
      instance.setSelfIntroduction(value);
      return this;
    }
     public Builder clearSelfIntroduction() {
      copyOnWrite();
      instance.clearSelfIntroduction();
      return this;
    }
     public Builder setSelfIntroductionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSelfIntroductionBytes(value);
      return this;
    }

    @Override
    public long getRegistrationTime() {
      return instance.getRegistrationTime();
    }
     public Builder setRegistrationTime(long value) {
      copyOnWrite();
      instance.setRegistrationTime(value);
      return this;
    }
     public Builder clearRegistrationTime() {
      copyOnWrite();
      instance.clearRegistrationTime();
      return this;
    }

    @Override
    public long getMemberTime() {
      return instance.getMemberTime();
    }
     public Builder setMemberTime(long value) {
      copyOnWrite();
      instance.setMemberTime(value);
      return this;
    }
     public Builder clearMemberTime() {
      copyOnWrite();
      instance.clearMemberTime();
      return this;
    }

    @Override
    public int getVipFlag() {
      return instance.getVipFlag();
    }
     public Builder setVipFlag(int value) {
      copyOnWrite();
      instance.setVipFlag(value);
      return this;
    }
     public Builder clearVipFlag() {
      copyOnWrite();
      instance.clearVipFlag();
      return this;
    }

    @Override
    public long getVipTime() {
      return instance.getVipTime();
    }
     public Builder setVipTime(long value) {
      copyOnWrite();
      instance.setVipTime(value);
      return this;
    }
     public Builder clearVipTime() {
      copyOnWrite();
      instance.clearVipTime();
      return this;
    }

    @Override
    public long getVipExpirationTime() {
      return instance.getVipExpirationTime();
    }
     public Builder setVipExpirationTime(long value) {
      copyOnWrite();
      instance.setVipExpirationTime(value);
      return this;
    }
     public Builder clearVipExpirationTime() {
      copyOnWrite();
      instance.clearVipExpirationTime();
      return this;
    }

    @Override
    public long getLoginFirstTime() {
      return instance.getLoginFirstTime();
    }
     public Builder setLoginFirstTime(long value) {
      copyOnWrite();
      instance.setLoginFirstTime(value);
      return this;
    }
     public Builder clearLoginFirstTime() {
      copyOnWrite();
      instance.clearLoginFirstTime();
      return this;
    }

    @Override
    public int getForbiddenLoginFlag() {
      return instance.getForbiddenLoginFlag();
    }
     public Builder setForbiddenLoginFlag(int value) {
      copyOnWrite();
      instance.setForbiddenLoginFlag(value);
      return this;
    }
     public Builder clearForbiddenLoginFlag() {
      copyOnWrite();
      instance.clearForbiddenLoginFlag();
      return this;
    }

    @Override
    public int getForbiddenTalkFlag() {
      return instance.getForbiddenTalkFlag();
    }
     public Builder setForbiddenTalkFlag(int value) {
      copyOnWrite();
      instance.setForbiddenTalkFlag(value);
      return this;
    }
     public Builder clearForbiddenTalkFlag() {
      copyOnWrite();
      instance.clearForbiddenTalkFlag();
      return this;
    }

    @Override
    public long getForbiddenTalkExpirationTime() {
      return instance.getForbiddenTalkExpirationTime();
    }
     public Builder setForbiddenTalkExpirationTime(long value) {
      copyOnWrite();
      instance.setForbiddenTalkExpirationTime(value);
      return this;
    }
     public Builder clearForbiddenTalkExpirationTime() {
      copyOnWrite();
      instance.clearForbiddenTalkExpirationTime();
      return this;
    }

    @Override
    public String getBirthday() {
      return instance.getBirthday();
    }
    @Override
    public ByteString
        getBirthdayBytes() {
      return instance.getBirthdayBytes();
    }
     public Builder setBirthday(
        String value) {
      copyOnWrite();
      instance.setBirthday(value);
      return this;
    }
     public Builder clearBirthday() {
      copyOnWrite();
      instance.clearBirthday();
      return this;
    }
     public Builder setBirthdayBytes(
        ByteString value) {
      copyOnWrite();
      instance.setBirthdayBytes(value);
      return this;
    }

    @Override
    public int getStature() {
      return instance.getStature();
    }
     public Builder setStature(int value) {
      copyOnWrite();
      instance.setStature(value);
      return this;
    }
     public Builder clearStature() {
      copyOnWrite();
      instance.clearStature();
      return this;
    }

    @Override
    public int getWeight() {
      return instance.getWeight();
    }
     public Builder setWeight(int value) {
      copyOnWrite();
      instance.setWeight(value);
      return this;
    }
     public Builder clearWeight() {
      copyOnWrite();
      instance.clearWeight();
      return this;
    }

    @Override
    public int getOccupationId() {
      return instance.getOccupationId();
    }
     public Builder setOccupationId(int value) {
      copyOnWrite();
      instance.setOccupationId(value);
      return this;
    }
     public Builder clearOccupationId() {
      copyOnWrite();
      instance.clearOccupationId();
      return this;
    }

    @Override
    public String getNickName() {
      return instance.getNickName();
    }
    @Override
    public ByteString
        getNickNameBytes() {
      return instance.getNickNameBytes();
    }
     public Builder setNickName(
        String value) {
      copyOnWrite();
      instance.setNickName(value);
      return this;
    }
     public Builder clearNickName() {
      copyOnWrite();
      instance.clearNickName();
      return this;
    }
     public Builder setNickNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNickNameBytes(value);
      return this;
    }

    @Override
    public int getThresholdFlag() {
      return instance.getThresholdFlag();
    }
     public Builder setThresholdFlag(int value) {
      copyOnWrite();
      instance.setThresholdFlag(value);
      return this;
    }
     public Builder clearThresholdFlag() {
      copyOnWrite();
      instance.clearThresholdFlag();
      return this;
    }

    @Override
    public int getAge() {
      return instance.getAge();
    }
     public Builder setAge(int value) {
      copyOnWrite();
      instance.setAge(value);
      return this;
    }
     public Builder clearAge() {
      copyOnWrite();
      instance.clearAge();
      return this;
    }

    @Override
    public List<AlbumItem> getPhotoAlbumList() {
      return Collections.unmodifiableList(
          instance.getPhotoAlbumList());
    }
    @Override
    public int getPhotoAlbumCount() {
      return instance.getPhotoAlbumCount();
    }
    @Override
    public AlbumItem getPhotoAlbum(int index) {
      return instance.getPhotoAlbum(index);
    }
     public Builder setPhotoAlbum(
        int index, AlbumItem value) {
      copyOnWrite();
      instance.setPhotoAlbum(index, value);
      return this;
    }
     public Builder setPhotoAlbum(
        int index, AlbumItem.Builder builderForValue) {
      copyOnWrite();
      instance.setPhotoAlbum(index, builderForValue.build());
      return this;
    }
     public Builder addPhotoAlbum(AlbumItem value) {
      copyOnWrite();
      instance.addPhotoAlbum(value);
      return this;
    }
     public Builder addPhotoAlbum(
        int index, AlbumItem value) {
      copyOnWrite();
      instance.addPhotoAlbum(index, value);
      return this;
    }
     public Builder addPhotoAlbum(
        AlbumItem.Builder builderForValue) {
      copyOnWrite();
      instance.addPhotoAlbum(builderForValue.build());
      return this;
    }
     public Builder addPhotoAlbum(
        int index, AlbumItem.Builder builderForValue) {
      copyOnWrite();
      instance.addPhotoAlbum(index, builderForValue.build());
      return this;
    }
     public Builder addAllPhotoAlbum(
        Iterable<? extends AlbumItem> values) {
      copyOnWrite();
      instance.addAllPhotoAlbum(values);
      return this;
    }
     public Builder clearPhotoAlbum() {
      copyOnWrite();
      instance.clearPhotoAlbum();
      return this;
    }
     public Builder removePhotoAlbum(int index) {
      copyOnWrite();
      instance.removePhotoAlbum(index);
      return this;
    }

    @Override
    public int getAlbumVipFlag() {
      return instance.getAlbumVipFlag();
    }
     public Builder setAlbumVipFlag(int value) {
      copyOnWrite();
      instance.setAlbumVipFlag(value);
      return this;
    }
     public Builder clearAlbumVipFlag() {
      copyOnWrite();
      instance.clearAlbumVipFlag();
      return this;
    }

    @Override
    public String getOccupation() {
      return instance.getOccupation();
    }
    @Override
    public ByteString
        getOccupationBytes() {
      return instance.getOccupationBytes();
    }
     public Builder setOccupation(
        String value) {
      copyOnWrite();
      instance.setOccupation(value);
      return this;
    }
     public Builder clearOccupation() {
      copyOnWrite();
      instance.clearOccupation();
      return this;
    }
     public Builder setOccupationBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOccupationBytes(value);
      return this;
    }

    @Override
    public String getCityName() {
      return instance.getCityName();
    }
    @Override
    public ByteString
        getCityNameBytes() {
      return instance.getCityNameBytes();
    }
     public Builder setCityName(
        String value) {
      copyOnWrite();
      instance.setCityName(value);
      return this;
    }
     public Builder clearCityName() {
      copyOnWrite();
      instance.clearCityName();
      return this;
    }
     public Builder setCityNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCityNameBytes(value);
      return this;
    }

    @Override
    public int getVipYearFlag() {
      return instance.getVipYearFlag();
    }
     public Builder setVipYearFlag(int value) {
      copyOnWrite();
      instance.setVipYearFlag(value);
      return this;
    }
     public Builder clearVipYearFlag() {
      copyOnWrite();
      instance.clearVipYearFlag();
      return this;
    }

    @Override
    public String getMemberId() {
      return instance.getMemberId();
    }
    @Override
    public ByteString
        getMemberIdBytes() {
      return instance.getMemberIdBytes();
    }
     public Builder setMemberId(
        String value) {
      copyOnWrite();
      instance.setMemberId(value);
      return this;
    }
     public Builder clearMemberId() {
      copyOnWrite();
      instance.clearMemberId();
      return this;
    }
     public Builder setMemberIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMemberIdBytes(value);
      return this;
    }

    @Override
    public int getGodCertification() {
      return instance.getGodCertification();
    }
     public Builder setGodCertification(int value) {
      copyOnWrite();
      instance.setGodCertification(value);
      return this;
    }
     public Builder clearGodCertification() {
      copyOnWrite();
      instance.clearGodCertification();
      return this;
    }

    @Override
    public long getVipYearTime() {
      return instance.getVipYearTime();
    }
     public Builder setVipYearTime(long value) {
      copyOnWrite();
      instance.setVipYearTime(value);
      return this;
    }
     public Builder clearVipYearTime() {
      copyOnWrite();
      instance.clearVipYearTime();
      return this;
    }

    @Override
    public int getRemainingTimes() {
      return instance.getRemainingTimes();
    }
     public Builder setRemainingTimes(int value) {
      copyOnWrite();
      instance.setRemainingTimes(value);
      return this;
    }
     public Builder clearRemainingTimes() {
      copyOnWrite();
      instance.clearRemainingTimes();
      return this;
    }

    @Override
    public int getMaxWechatTimes() {
      return instance.getMaxWechatTimes();
    }
     public Builder setMaxWechatTimes(int value) {
      copyOnWrite();
      instance.setMaxWechatTimes(value);
      return this;
    }
     public Builder clearMaxWechatTimes() {
      copyOnWrite();
      instance.clearMaxWechatTimes();
      return this;
    }

    @Override
    public String getPhone() {
      return instance.getPhone();
    }
    @Override
    public ByteString
        getPhoneBytes() {
      return instance.getPhoneBytes();
    }
     public Builder setPhone(
        String value) {
      copyOnWrite();
      instance.setPhone(value);
      return this;
    }
     public Builder clearPhone() {
      copyOnWrite();
      instance.clearPhone();
      return this;
    }
     public Builder setPhoneBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhoneBytes(value);
      return this;
    }

    @Override
    public boolean getAutoAccost() {
      return instance.getAutoAccost();
    }
     public Builder setAutoAccost(boolean value) {
      copyOnWrite();
      instance.setAutoAccost(value);
      return this;
    }
     public Builder clearAutoAccost() {
      copyOnWrite();
      instance.clearAutoAccost();
      return this;
    }

    @Override
    public boolean getIsPay() {
      return instance.getIsPay();
    }
     public Builder setIsPay(boolean value) {
      copyOnWrite();
      instance.setIsPay(value);
      return this;
    }
     public Builder clearIsPay() {
      copyOnWrite();
      instance.clearIsPay();
      return this;
    }

    @Override
    public String getAvatarUrl() {
      return instance.getAvatarUrl();
    }
    @Override
    public ByteString
        getAvatarUrlBytes() {
      return instance.getAvatarUrlBytes();
    }
     public Builder setAvatarUrl(
        String value) {
      copyOnWrite();
      instance.setAvatarUrl(value);
      return this;
    }
     public Builder clearAvatarUrl() {
      copyOnWrite();
      instance.clearAvatarUrl();
      return this;
    }
     public Builder setAvatarUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAvatarUrlBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "avatarId_",
            "gender_",
            "realAuthStatus_",
            "jobAuthStatus_",
            "jobAuthLogId_",
            "wechatId_",
            "selfIntroduction_",
            "registrationTime_",
            "memberTime_",
            "vipFlag_",
            "vipTime_",
            "vipExpirationTime_",
            "loginFirstTime_",
            "forbiddenLoginFlag_",
            "forbiddenTalkFlag_",
            "forbiddenTalkExpirationTime_",
            "birthday_",
            "stature_",
            "weight_",
            "occupationId_",
            "nickName_",
            "thresholdFlag_",
            "age_",
            "photoAlbum_",
            AlbumItem.class,
            "albumVipFlag_",
            "occupation_",
            "cityName_",
            "vipYearFlag_",
            "memberId_",
            "godCertification_",
            "vipYearTime_",
            "remainingTimes_",
            "maxWechatTimes_",
            "phone_",
            "autoAccost_",
            "isPay_",
            "avatarUrl_",
          };
          String info =
              "\u0000%\u0000\u0000\u0001%%\u0000\u0001\u0000\u0001\u0208\u0002\u0004"
              + "\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0002\u0009"
              + "\u0002\n\u0004\u000b\u0002\u000c\u0002\r\u0002\u000e\u0004\u000f\u0004\u0010"
              + "\u0002\u0011\u0208\u0012\u0004\u0013\u0004\u0014\u0004\u0015\u0208\u0016\u0004"
              + "\u0017\u0004\u0018\u001b\u0019\u0004\u001a\u0208\u001b\u0208\u001c\u0004\u001d"
              + "\u0208\u001e\u0004\u001f\u0002 \u0004!\u0004\"\u0208#\u0007$\u0007%\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UserInfo> parser = PARSER;
        if (parser == null) {
          synchronized (UserInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UserInfo>(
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


  private static final UserInfo DEFAULT_INSTANCE;
  static {
    UserInfo defaultInstance = new UserInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserInfo.class, defaultInstance);
  }

  public static UserInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UserInfo> PARSER;

  public static Parser<UserInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
