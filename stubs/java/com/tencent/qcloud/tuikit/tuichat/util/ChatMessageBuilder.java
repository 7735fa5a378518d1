// Stand-in for TUIKit TUIChat (not served here): builds outgoing message beans.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return TUIChatService.parse(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** {@code data} is the custom JSON; its "businessID" picks the registered bean. */
    public static TUIMessageBean buildCustomMessage(String data) {
        return TUIChatService.parse(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }
}
