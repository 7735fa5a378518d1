// Stand-in for TUIKit TUIConversation (not served here): conversation row tap.
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import android.view.View;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public interface OnItemClickListener {
    void onItemClick(View view, int position, ConversationInfo conversationInfo);
}
