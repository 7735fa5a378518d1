/*
 * Decodes a custom IM message's JSON payload through TimCustomMessageObject into type, message,
 * memberId, clickEvent and clickText, the same shape the click-button bean uses but without
 * schema. message serves as both the extra and the display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomDianzanMessageBean extends TUIMessageBean {
    public int type;
    public String message;
    public String memberId;
    public int clickEvent;

    public String clickText;
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            TimCustomMessageObject timCustomMessageObject = gson.fromJson(data, TimCustomMessageObject.class);
            type = timCustomMessageObject.type;
            message = timCustomMessageObject.message;
            memberId = timCustomMessageObject.memberId;
            clickEvent = timCustomMessageObject.clickEvent;
            clickText = timCustomMessageObject.clickText;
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
