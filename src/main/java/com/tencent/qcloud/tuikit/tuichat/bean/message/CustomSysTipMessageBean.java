/*
 * Decodes a system-tip custom message into its text and an optional color string.
 * CustomSysTipMessageHolder turns each [label](link) pair inside message into a tappable span and
 * falls back to #666666 when textColor is blank or cannot be parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomSysTipMessageBean extends TUIMessageBean {
    public String textColor;
    public String message;
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            // Uses the tip-specific shape; the memberId that Gson fills there is not copied into
            // this bean.
            TimCustomTipMessageObject timCustomTipMessageObject = gson.fromJson(data, TimCustomTipMessageObject.class);
            message = timCustomTipMessageObject.message;
            textColor = timCustomTipMessageObject.textColor;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        setExtra(message);
    }

    @Override
    public String onGetDisplayString() {
        return message;
    }
}
