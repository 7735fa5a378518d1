// Stand-in for TUIKit TUIConversation (not served here): conversation page body holding the list.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends FrameLayout {
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;
    private boolean relisten;

    public ConversationLayout(Context context) { this(context, null); }

    public ConversationLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConversationListLayout getConversationList() { return conversationList; }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        conversationList.setPresenter(presenter);
    }

    public void deleteConversation(ConversationInfo info) {
        if (presenter != null) presenter.deleteConversation(info);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null && presenter.isListening()) {
            presenter.destroy();
            relisten = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (relisten && presenter != null) {
            relisten = false;
            presenter.setConversationListener();
            presenter.loadConversation(0);
        }
    }
}
