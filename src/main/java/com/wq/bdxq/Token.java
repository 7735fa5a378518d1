package com.wq.bdxq;

/**

 * Protobuf type {@code com.wq.bdxq.Token}
 */
public final class Token extends
    com.google.protobuf.GeneratedMessageLite<
        Token, Token.Builder> implements
    // @@protoc_insertion_point(message_implements:com.wq.bdxq.Token)
    TokenOrBuilder {
  private Token() {
    token_ = "";
    memberId_ = "";
    tencentIMUserSig_ = "";
    tencentIMSDKAppId_ = "";
    orderId_ = "";
    deviceId_ = "";
    aliOrderId_ = "";
  }
  public static final int TOKEN_FIELD_NUMBER = 1;
  private java.lang.String token_;
  /**
   * <code>string token = 1;</code>
   * @return The token.
   */
  @java.lang.Override
  public java.lang.String getToken() {
    return token_;
  }
  /**
   * <code>string token = 1;</code>
   * @return The bytes for token.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(token_);
  }
  /**
   * <code>string token = 1;</code>
   * @param value The token to set.
   */
  private void setToken(
      java.lang.String value) {
    value.getClass();

    token_ = value;
  }
  /**
   * <code>string token = 1;</code>
   */
  private void clearToken() {

    token_ = getDefaultInstance().getToken();
  }
  /**
   * <code>string token = 1;</code>
   * @param value The bytes for token to set.
   */
  private void setTokenBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
      token_ = value.toStringUtf8();

  }

  public static final int MEMBERID_FIELD_NUMBER = 2;
  private java.lang.String memberId_;
  /**
   * <code>string memberId = 2;</code>
   * @return The memberId.
   */
  @java.lang.Override
  public java.lang.String getMemberId() {
    return memberId_;
  }
  /**
   * <code>string memberId = 2;</code>
   * @return The bytes for memberId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMemberIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(memberId_);
  }
  /**
   * <code>string memberId = 2;</code>
   * @param value The memberId to set.
   */
  private void setMemberId(
      java.lang.String value) {
    value.getClass();

    memberId_ = value;
  }
  /**
   * <code>string memberId = 2;</code>
   */
  private void clearMemberId() {

    memberId_ = getDefaultInstance().getMemberId();
  }
  /**
   * <code>string memberId = 2;</code>
   * @param value The bytes for memberId to set.
   */
  private void setMemberIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
      memberId_ = value.toStringUtf8();

  }

  public static final int TENCENTIMUSERSIG_FIELD_NUMBER = 3;
  private java.lang.String tencentIMUserSig_;
  /**
   * <code>string tencentIMUserSig = 3;</code>
   * @return The tencentIMUserSig.
   */
  @java.lang.Override
  public java.lang.String getTencentIMUserSig() {
    return tencentIMUserSig_;
  }
  /**
   * <code>string tencentIMUserSig = 3;</code>
   * @return The bytes for tencentIMUserSig.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTencentIMUserSigBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(tencentIMUserSig_);
  }
  /**
   * <code>string tencentIMUserSig = 3;</code>
   * @param value The tencentIMUserSig to set.
   */
  private void setTencentIMUserSig(
      java.lang.String value) {
    value.getClass();

    tencentIMUserSig_ = value;
  }
  /**
   * <code>string tencentIMUserSig = 3;</code>
   */
  private void clearTencentIMUserSig() {

    tencentIMUserSig_ = getDefaultInstance().getTencentIMUserSig();
  }
  /**
   * <code>string tencentIMUserSig = 3;</code>
   * @param value The bytes for tencentIMUserSig to set.
   */
  private void setTencentIMUserSigBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
      tencentIMUserSig_ = value.toStringUtf8();

  }

  public static final int TENCENTIMSDKAPPID_FIELD_NUMBER = 4;
  private java.lang.String tencentIMSDKAppId_;
  /**
   * <code>string tencentIMSDKAppId = 4;</code>
   * @return The tencentIMSDKAppId.
   */
  @java.lang.Override
  public java.lang.String getTencentIMSDKAppId() {
    return tencentIMSDKAppId_;
  }
  /**
   * <code>string tencentIMSDKAppId = 4;</code>
   * @return The bytes for tencentIMSDKAppId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTencentIMSDKAppIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(tencentIMSDKAppId_);
  }
  /**
   * <code>string tencentIMSDKAppId = 4;</code>
   * @param value The tencentIMSDKAppId to set.
   */
  private void setTencentIMSDKAppId(
      java.lang.String value) {
    value.getClass();

    tencentIMSDKAppId_ = value;
  }
  /**
   * <code>string tencentIMSDKAppId = 4;</code>
   */
  private void clearTencentIMSDKAppId() {

    tencentIMSDKAppId_ = getDefaultInstance().getTencentIMSDKAppId();
  }
  /**
   * <code>string tencentIMSDKAppId = 4;</code>
   * @param value The bytes for tencentIMSDKAppId to set.
   */
  private void setTencentIMSDKAppIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
      tencentIMSDKAppId_ = value.toStringUtf8();

  }

  public static final int ORDERID_FIELD_NUMBER = 5;
  private java.lang.String orderId_;
  /**
   * <code>string orderId = 5;</code>
   * @return The orderId.
   */
  @java.lang.Override
  public java.lang.String getOrderId() {
    return orderId_;
  }
  /**
   * <code>string orderId = 5;</code>
   * @return The bytes for orderId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOrderIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderId_);
  }
  /**
   * <code>string orderId = 5;</code>
   * @param value The orderId to set.
   */
  private void setOrderId(
      java.lang.String value) {
    value.getClass();

    orderId_ = value;
  }
  /**
   * <code>string orderId = 5;</code>
   */
  private void clearOrderId() {

    orderId_ = getDefaultInstance().getOrderId();
  }
  /**
   * <code>string orderId = 5;</code>
   * @param value The bytes for orderId to set.
   */
  private void setOrderIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
      orderId_ = value.toStringUtf8();

  }

  public static final int AGREEMENTPRIVACY_FIELD_NUMBER = 6;
  private boolean agreementPrivacy_;
  /**
   * <code>bool agreementPrivacy = 6;</code>
   * @return The agreementPrivacy.
   */
  @java.lang.Override
  public boolean getAgreementPrivacy() {
    return agreementPrivacy_;
  }
  /**
   * <code>bool agreementPrivacy = 6;</code>
   * @param value The agreementPrivacy to set.
   */
  private void setAgreementPrivacy(boolean value) {

    agreementPrivacy_ = value;
  }
  /**
   * <code>bool agreementPrivacy = 6;</code>
   */
  private void clearAgreementPrivacy() {

    agreementPrivacy_ = false;
  }

  public static final int DEVICEID_FIELD_NUMBER = 7;
  private java.lang.String deviceId_;
  /**
   * <code>string deviceId = 7;</code>
   * @return The deviceId.
   */
  @java.lang.Override
  public java.lang.String getDeviceId() {
    return deviceId_;
  }
  /**
   * <code>string deviceId = 7;</code>
   * @return The bytes for deviceId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeviceIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
  }
  /**
   * <code>string deviceId = 7;</code>
   * @param value The deviceId to set.
   */
  private void setDeviceId(
      java.lang.String value) {
    value.getClass();

    deviceId_ = value;
  }
  /**
   * <code>string deviceId = 7;</code>
   */
  private void clearDeviceId() {

    deviceId_ = getDefaultInstance().getDeviceId();
  }
  /**
   * <code>string deviceId = 7;</code>
   * @param value The bytes for deviceId to set.
   */
  private void setDeviceIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
      deviceId_ = value.toStringUtf8();

  }

  public static final int AGREEMENTPRIVACY1_9_FIELD_NUMBER = 8;
  private boolean agreementPrivacy19_;
  /**
   * <code>bool agreementPrivacy1_9 = 8;</code>
   * @return The agreementPrivacy19.
   */
  @java.lang.Override
  public boolean getAgreementPrivacy19() {
    return agreementPrivacy19_;
  }
  /**
   * <code>bool agreementPrivacy1_9 = 8;</code>
   * @param value The agreementPrivacy19 to set.
   */
  private void setAgreementPrivacy19(boolean value) {

    agreementPrivacy19_ = value;
  }
  /**
   * <code>bool agreementPrivacy1_9 = 8;</code>
   */
  private void clearAgreementPrivacy19() {

    agreementPrivacy19_ = false;
  }

  public static final int SPEEDMATCHINIT_FIELD_NUMBER = 9;
  private boolean speedMatchInit_;
  /**
   * <pre>
   *是否加入加速匹配
   * </pre>
   *
   * <code>bool speedMatchInit = 9;</code>
   * @return The speedMatchInit.
   */
  @java.lang.Override
  public boolean getSpeedMatchInit() {
    return speedMatchInit_;
  }
  /**
   * <pre>
   *是否加入加速匹配
   * </pre>
   *
   * <code>bool speedMatchInit = 9;</code>
   * @param value The speedMatchInit to set.
   */
  private void setSpeedMatchInit(boolean value) {

    speedMatchInit_ = value;
  }
  /**
   * <pre>
   *是否加入加速匹配
   * </pre>
   *
   * <code>bool speedMatchInit = 9;</code>
   */
  private void clearSpeedMatchInit() {

    speedMatchInit_ = false;
  }

  public static final int DISABLESPECIALSERVICE_FIELD_NUMBER = 10;
  private boolean disableSpecialService_;
  /**
   * <pre>
   *关闭特殊服务
   * </pre>
   *
   * <code>bool disableSpecialService = 10;</code>
   * @return The disableSpecialService.
   */
  @java.lang.Override
  public boolean getDisableSpecialService() {
    return disableSpecialService_;
  }
  /**
   * <pre>
   *关闭特殊服务
   * </pre>
   *
   * <code>bool disableSpecialService = 10;</code>
   * @param value The disableSpecialService to set.
   */
  private void setDisableSpecialService(boolean value) {

    disableSpecialService_ = value;
  }
  /**
   * <pre>
   *关闭特殊服务
   * </pre>
   *
   * <code>bool disableSpecialService = 10;</code>
   */
  private void clearDisableSpecialService() {

    disableSpecialService_ = false;
  }

  public static final int ALIORDERID_FIELD_NUMBER = 11;
  private java.lang.String aliOrderId_;
  /**
   * <pre>
   *支付宝订单号
   * </pre>
   *
   * <code>string aliOrderId = 11;</code>
   * @return The aliOrderId.
   */
  @java.lang.Override
  public java.lang.String getAliOrderId() {
    return aliOrderId_;
  }
  /**
   * <pre>
   *支付宝订单号
   * </pre>
   *
   * <code>string aliOrderId = 11;</code>
   * @return The bytes for aliOrderId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAliOrderIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(aliOrderId_);
  }
  /**
   * <pre>
   *支付宝订单号
   * </pre>
   *
   * <code>string aliOrderId = 11;</code>
   * @param value The aliOrderId to set.
   */
  private void setAliOrderId(
      java.lang.String value) {
    value.getClass();

    aliOrderId_ = value;
  }
  /**
   * <pre>
   *支付宝订单号
   * </pre>
   *
   * <code>string aliOrderId = 11;</code>
   */
  private void clearAliOrderId() {

    aliOrderId_ = getDefaultInstance().getAliOrderId();
  }
  /**
   * <pre>
   *支付宝订单号
   * </pre>
   *
   * <code>string aliOrderId = 11;</code>
   * @param value The bytes for aliOrderId to set.
   */
  private void setAliOrderIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
      aliOrderId_ = value.toStringUtf8();

  }

  public static Token parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Token parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Token parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Token parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Token parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Token parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Token parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Token parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Token parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Token parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Token parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Token parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Token prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.wq.bdxq.Token}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Token, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.wq.bdxq.Token)
      TokenOrBuilder {
    // Construct using com.wq.bdxq.Token.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string token = 1;</code>
     * @return The token.
     */
    @java.lang.Override
    public java.lang.String getToken() {
      return instance.getToken();
    }
    /**
     * <code>string token = 1;</code>
     * @return The bytes for token.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return instance.getTokenBytes();
    }
    /**
     * <code>string token = 1;</code>
     * @param value The token to set.
     * @return This builder for chaining.
     */
    public Builder setToken(
        java.lang.String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <code>string token = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }
    /**
     * <code>string token = 1;</code>
     * @param value The bytes for token to set.
     * @return This builder for chaining.
     */
    public Builder setTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    /**
     * <code>string memberId = 2;</code>
     * @return The memberId.
     */
    @java.lang.Override
    public java.lang.String getMemberId() {
      return instance.getMemberId();
    }
    /**
     * <code>string memberId = 2;</code>
     * @return The bytes for memberId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMemberIdBytes() {
      return instance.getMemberIdBytes();
    }
    /**
     * <code>string memberId = 2;</code>
     * @param value The memberId to set.
     * @return This builder for chaining.
     */
    public Builder setMemberId(
        java.lang.String value) {
      copyOnWrite();
      instance.setMemberId(value);
      return this;
    }
    /**
     * <code>string memberId = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMemberId() {
      copyOnWrite();
      instance.clearMemberId();
      return this;
    }
    /**
     * <code>string memberId = 2;</code>
     * @param value The bytes for memberId to set.
     * @return This builder for chaining.
     */
    public Builder setMemberIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMemberIdBytes(value);
      return this;
    }

    /**
     * <code>string tencentIMUserSig = 3;</code>
     * @return The tencentIMUserSig.
     */
    @java.lang.Override
    public java.lang.String getTencentIMUserSig() {
      return instance.getTencentIMUserSig();
    }
    /**
     * <code>string tencentIMUserSig = 3;</code>
     * @return The bytes for tencentIMUserSig.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTencentIMUserSigBytes() {
      return instance.getTencentIMUserSigBytes();
    }
    /**
     * <code>string tencentIMUserSig = 3;</code>
     * @param value The tencentIMUserSig to set.
     * @return This builder for chaining.
     */
    public Builder setTencentIMUserSig(
        java.lang.String value) {
      copyOnWrite();
      instance.setTencentIMUserSig(value);
      return this;
    }
    /**
     * <code>string tencentIMUserSig = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearTencentIMUserSig() {
      copyOnWrite();
      instance.clearTencentIMUserSig();
      return this;
    }
    /**
     * <code>string tencentIMUserSig = 3;</code>
     * @param value The bytes for tencentIMUserSig to set.
     * @return This builder for chaining.
     */
    public Builder setTencentIMUserSigBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTencentIMUserSigBytes(value);
      return this;
    }

    /**
     * <code>string tencentIMSDKAppId = 4;</code>
     * @return The tencentIMSDKAppId.
     */
    @java.lang.Override
    public java.lang.String getTencentIMSDKAppId() {
      return instance.getTencentIMSDKAppId();
    }
    /**
     * <code>string tencentIMSDKAppId = 4;</code>
     * @return The bytes for tencentIMSDKAppId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTencentIMSDKAppIdBytes() {
      return instance.getTencentIMSDKAppIdBytes();
    }
    /**
     * <code>string tencentIMSDKAppId = 4;</code>
     * @param value The tencentIMSDKAppId to set.
     * @return This builder for chaining.
     */
    public Builder setTencentIMSDKAppId(
        java.lang.String value) {
      copyOnWrite();
      instance.setTencentIMSDKAppId(value);
      return this;
    }
    /**
     * <code>string tencentIMSDKAppId = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearTencentIMSDKAppId() {
      copyOnWrite();
      instance.clearTencentIMSDKAppId();
      return this;
    }
    /**
     * <code>string tencentIMSDKAppId = 4;</code>
     * @param value The bytes for tencentIMSDKAppId to set.
     * @return This builder for chaining.
     */
    public Builder setTencentIMSDKAppIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTencentIMSDKAppIdBytes(value);
      return this;
    }

    /**
     * <code>string orderId = 5;</code>
     * @return The orderId.
     */
    @java.lang.Override
    public java.lang.String getOrderId() {
      return instance.getOrderId();
    }
    /**
     * <code>string orderId = 5;</code>
     * @return The bytes for orderId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderIdBytes() {
      return instance.getOrderIdBytes();
    }
    /**
     * <code>string orderId = 5;</code>
     * @param value The orderId to set.
     * @return This builder for chaining.
     */
    public Builder setOrderId(
        java.lang.String value) {
      copyOnWrite();
      instance.setOrderId(value);
      return this;
    }
    /**
     * <code>string orderId = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderId() {
      copyOnWrite();
      instance.clearOrderId();
      return this;
    }
    /**
     * <code>string orderId = 5;</code>
     * @param value The bytes for orderId to set.
     * @return This builder for chaining.
     */
    public Builder setOrderIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOrderIdBytes(value);
      return this;
    }

    /**
     * <code>bool agreementPrivacy = 6;</code>
     * @return The agreementPrivacy.
     */
    @java.lang.Override
    public boolean getAgreementPrivacy() {
      return instance.getAgreementPrivacy();
    }
    /**
     * <code>bool agreementPrivacy = 6;</code>
     * @param value The agreementPrivacy to set.
     * @return This builder for chaining.
     */
    public Builder setAgreementPrivacy(boolean value) {
      copyOnWrite();
      instance.setAgreementPrivacy(value);
      return this;
    }
    /**
     * <code>bool agreementPrivacy = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearAgreementPrivacy() {
      copyOnWrite();
      instance.clearAgreementPrivacy();
      return this;
    }

    /**
     * <code>string deviceId = 7;</code>
     * @return The deviceId.
     */
    @java.lang.Override
    public java.lang.String getDeviceId() {
      return instance.getDeviceId();
    }
    /**
     * <code>string deviceId = 7;</code>
     * @return The bytes for deviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return instance.getDeviceIdBytes();
    }
    /**
     * <code>string deviceId = 7;</code>
     * @param value The deviceId to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceId(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeviceId(value);
      return this;
    }
    /**
     * <code>string deviceId = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceId() {
      copyOnWrite();
      instance.clearDeviceId();
      return this;
    }
    /**
     * <code>string deviceId = 7;</code>
     * @param value The bytes for deviceId to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceIdBytes(value);
      return this;
    }

    /**
     * <code>bool agreementPrivacy1_9 = 8;</code>
     * @return The agreementPrivacy19.
     */
    @java.lang.Override
    public boolean getAgreementPrivacy19() {
      return instance.getAgreementPrivacy19();
    }
    /**
     * <code>bool agreementPrivacy1_9 = 8;</code>
     * @param value The agreementPrivacy19 to set.
     * @return This builder for chaining.
     */
    public Builder setAgreementPrivacy19(boolean value) {
      copyOnWrite();
      instance.setAgreementPrivacy19(value);
      return this;
    }
    /**
     * <code>bool agreementPrivacy1_9 = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearAgreementPrivacy19() {
      copyOnWrite();
      instance.clearAgreementPrivacy19();
      return this;
    }

    /**
     * <pre>
     *是否加入加速匹配
     * </pre>
     *
     * <code>bool speedMatchInit = 9;</code>
     * @return The speedMatchInit.
     */
    @java.lang.Override
    public boolean getSpeedMatchInit() {
      return instance.getSpeedMatchInit();
    }
    /**
     * <pre>
     *是否加入加速匹配
     * </pre>
     *
     * <code>bool speedMatchInit = 9;</code>
     * @param value The speedMatchInit to set.
     * @return This builder for chaining.
     */
    public Builder setSpeedMatchInit(boolean value) {
      copyOnWrite();
      instance.setSpeedMatchInit(value);
      return this;
    }
    /**
     * <pre>
     *是否加入加速匹配
     * </pre>
     *
     * <code>bool speedMatchInit = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearSpeedMatchInit() {
      copyOnWrite();
      instance.clearSpeedMatchInit();
      return this;
    }

    /**
     * <pre>
     *关闭特殊服务
     * </pre>
     *
     * <code>bool disableSpecialService = 10;</code>
     * @return The disableSpecialService.
     */
    @java.lang.Override
    public boolean getDisableSpecialService() {
      return instance.getDisableSpecialService();
    }
    /**
     * <pre>
     *关闭特殊服务
     * </pre>
     *
     * <code>bool disableSpecialService = 10;</code>
     * @param value The disableSpecialService to set.
     * @return This builder for chaining.
     */
    public Builder setDisableSpecialService(boolean value) {
      copyOnWrite();
      instance.setDisableSpecialService(value);
      return this;
    }
    /**
     * <pre>
     *关闭特殊服务
     * </pre>
     *
     * <code>bool disableSpecialService = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisableSpecialService() {
      copyOnWrite();
      instance.clearDisableSpecialService();
      return this;
    }

    /**
     * <pre>
     *支付宝订单号
     * </pre>
     *
     * <code>string aliOrderId = 11;</code>
     * @return The aliOrderId.
     */
    @java.lang.Override
    public java.lang.String getAliOrderId() {
      return instance.getAliOrderId();
    }
    /**
     * <pre>
     *支付宝订单号
     * </pre>
     *
     * <code>string aliOrderId = 11;</code>
     * @return The bytes for aliOrderId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAliOrderIdBytes() {
      return instance.getAliOrderIdBytes();
    }
    /**
     * <pre>
     *支付宝订单号
     * </pre>
     *
     * <code>string aliOrderId = 11;</code>
     * @param value The aliOrderId to set.
     * @return This builder for chaining.
     */
    public Builder setAliOrderId(
        java.lang.String value) {
      copyOnWrite();
      instance.setAliOrderId(value);
      return this;
    }
    /**
     * <pre>
     *支付宝订单号
     * </pre>
     *
     * <code>string aliOrderId = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearAliOrderId() {
      copyOnWrite();
      instance.clearAliOrderId();
      return this;
    }
    /**
     * <pre>
     *支付宝订单号
     * </pre>
     *
     * <code>string aliOrderId = 11;</code>
     * @param value The bytes for aliOrderId to set.
     * @return This builder for chaining.
     */
    public Builder setAliOrderIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAliOrderIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.wq.bdxq.Token)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Token();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "token_",
            "memberId_",
            "tencentIMUserSig_",
            "tencentIMSDKAppId_",
            "orderId_",
            "agreementPrivacy_",
            "deviceId_",
            "agreementPrivacy19_",
            "speedMatchInit_",
            "disableSpecialService_",
            "aliOrderId_",
          };
          java.lang.String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000"+
              "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0007\u0007\u0208"+
              "\b\u0007\t\u0007\n\u0007\u000b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Token> parser = PARSER;
        if (parser == null) {
          synchronized (Token.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Token>(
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


  // @@protoc_insertion_point(class_scope:com.wq.bdxq.Token)
  private static final Token DEFAULT_INSTANCE;
  static {
    Token defaultInstance = new Token();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Token.class, defaultInstance);
  }

  public static Token getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Token> PARSER;

  public static com.google.protobuf.Parser<Token> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
