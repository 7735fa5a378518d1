package com.wq.bdxq;

/**
 * Read access shared by Token and Token.Builder, so code that only reads fields can take either
 * one. String getters never return null, because Token starts every string at "" and its setters
 * reject null. Each Bytes getter returns the same field encoded as UTF-8. Booleans default to
 * false. The number after each field name is its wire tag. Renaming a getter leaves encoded data
 * readable, but changing a number does not.
 */
public interface TokenOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.wq.bdxq.Token)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string token = 1;</code>
   * @return The token.
   */
  java.lang.String getToken();
  /**
   * <code>string token = 1;</code>
   * @return The bytes for token.
   */
  com.google.protobuf.ByteString
      getTokenBytes();

  /**
   * <code>string memberId = 2;</code>
   * @return The memberId.
   */
  java.lang.String getMemberId();
  /**
   * <code>string memberId = 2;</code>
   * @return The bytes for memberId.
   */
  com.google.protobuf.ByteString
      getMemberIdBytes();

  /**
   * <code>string tencentIMUserSig = 3;</code>
   * @return The tencentIMUserSig.
   */
  java.lang.String getTencentIMUserSig();
  /**
   * <code>string tencentIMUserSig = 3;</code>
   * @return The bytes for tencentIMUserSig.
   */
  com.google.protobuf.ByteString
      getTencentIMUserSigBytes();

  /**
   * <code>string tencentIMSDKAppId = 4;</code>
   * @return The tencentIMSDKAppId.
   */
  java.lang.String getTencentIMSDKAppId();
  /**
   * <code>string tencentIMSDKAppId = 4;</code>
   * @return The bytes for tencentIMSDKAppId.
   */
  com.google.protobuf.ByteString
      getTencentIMSDKAppIdBytes();

  /**
   * <code>string orderId = 5;</code>
   * @return The orderId.
   */
  java.lang.String getOrderId();
  /**
   * <code>string orderId = 5;</code>
   * @return The bytes for orderId.
   */
  com.google.protobuf.ByteString
      getOrderIdBytes();

  /**
   * <code>bool agreementPrivacy = 6;</code>
   * @return The agreementPrivacy.
   */
  boolean getAgreementPrivacy();

  /**
   * <code>string deviceId = 7;</code>
   * @return The deviceId.
   */
  java.lang.String getDeviceId();
  /**
   * <code>string deviceId = 7;</code>
   * @return The bytes for deviceId.
   */
  com.google.protobuf.ByteString
      getDeviceIdBytes();

  /**
   * <code>bool agreementPrivacy1_9 = 8;</code>
   * @return The agreementPrivacy19.
   */
  boolean getAgreementPrivacy19();

  /**
   * <pre>
   *是否加入加速匹配
   * </pre>
   *
   * <code>bool speedMatchInit = 9;</code>
   * @return The speedMatchInit.
   */
  boolean getSpeedMatchInit();

  /**
   * <pre>
   *关闭特殊服务
   * </pre>
   *
   * <code>bool disableSpecialService = 10;</code>
   * @return The disableSpecialService.
   */
  boolean getDisableSpecialService();

  /**
   * <pre>
   *支付宝订单号
   * </pre>
   *
   * <code>string aliOrderId = 11;</code>
   * @return The aliOrderId.
   */
  java.lang.String getAliOrderId();
  /**
   * <pre>
   *支付宝订单号
   * </pre>
   *
   * <code>string aliOrderId = 11;</code>
   * @return The bytes for aliOrderId.
   */
  com.google.protobuf.ByteString
      getAliOrderIdBytes();
}
