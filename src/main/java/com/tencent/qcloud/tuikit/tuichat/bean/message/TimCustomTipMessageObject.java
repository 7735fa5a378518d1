/*
 * Gson target for system-tip payloads; it is package-private, and any absent key stays null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

class TimCustomTipMessageObject {
    String message;
    String textColor;
    String memberId;

    public TimCustomTipMessageObject() {}
}
