/*
 * Gson target for the payload shared by CustomClickBtnMessageBean, CustomDianzanMessageBean and
 * CustomMemberIdMessageBean; field names must match the JSON keys, and absent keys stay 0 or null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class TimCustomMessageObject {
    int type;
    String message;
    String memberId;
    int clickEvent;

    String clickText;
    String schema;
}
