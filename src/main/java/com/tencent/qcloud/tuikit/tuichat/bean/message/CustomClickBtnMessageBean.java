/*
 * Decodes the JSON payload of a custom IM message into the public fields that
 * CustomClickButtomMessageHolder reads to show text and an optional action button.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomClickBtnMessageBean extends TUIMessageBean {
    public int type;
    public String message;
    public String memberId;
    /**
     * clickEvent is read only when type is neither 0 nor 9.
     */
    public int clickEvent;//1 vip 2 邀约

    public String clickText;
    /**
     * Used instead of clickEvent when type is 9, and passed unchanged to onClickSchema.
     */
    public String schema;
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The payload bytes are decoded with the platform default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            TimCustomMessageObject timCustomMessageObject = gson.fromJson(data, TimCustomMessageObject.class);
            type = timCustomMessageObject.type;
            message = timCustomMessageObject.message;
            memberId = timCustomMessageObject.memberId;
            clickEvent = timCustomMessageObject.clickEvent;
            clickText = timCustomMessageObject.clickText;
            schema = timCustomMessageObject.schema;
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
