// Stand-in for TUIKit TUIConversation (not served here): conversation row long press.
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import android.view.View;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public interface OnItemLongClickListener {
    void OnItemLongClick(View view, ConversationInfo conversationInfo);
}
