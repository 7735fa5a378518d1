package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Bean for an auto-reply card: the custom JSON {beginning, message: [phrases], ending}. The holder
 * shows the phrases as taps that send them.
 */
public class CustomAutoReplyMessageBean extends TUIMessageBean {
    public CustomAutoReplyMessage customAutoReplyMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            customAutoReplyMessage = gson.fromJson(data, CustomAutoReplyMessage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        setExtra(onGetDisplayString());
    }

    /**
     * The beginning line, else the phrases joined by spaces; null when nothing parsed.
     */
    @Override
    public String onGetDisplayString() {
        if (customAutoReplyMessage == null) {
            return null;
        }
        if (!TextUtils.isEmpty(customAutoReplyMessage.beginning) || customAutoReplyMessage.message == null) {
            return customAutoReplyMessage.beginning;
        }
        return TextUtils.join(" ", customAutoReplyMessage.message);
    }

    /**
     * Gson target. Absent keys stay null.
     */
    public static class CustomAutoReplyMessage {
        public String beginning;
        public String ending;
        public List<String> message;
    }
}
