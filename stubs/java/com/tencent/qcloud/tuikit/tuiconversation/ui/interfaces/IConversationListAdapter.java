// Stand-in for TUIKit TUIConversation (not served here): what the presenter needs from a list adapter.
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import java.util.List;

public interface IConversationListAdapter {
    void onDataSourceChanged(List<ConversationInfo> dataSource);

    void onViewNeedRefresh();
}
