// Stand-in for TUIKit TUIChat (not served here): plain text message (also the fallback for unregistered custom messages).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        text = v2TIMMessage.getTextElem() != null ? v2TIMMessage.getTextElem().getText() : "[自定义消息]";
        setExtra(text);
    }

    @Override
    public String onGetDisplayString() { return text; }

    public String getText() { return text; }
}
