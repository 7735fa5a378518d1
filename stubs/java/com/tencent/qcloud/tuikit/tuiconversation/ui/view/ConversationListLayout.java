// Stand-in for TUIKit TUIConversation (not served here): the RecyclerView showing the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener;

public class ConversationListLayout extends RecyclerView {
    private ConversationPresenter presenter;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ConversationListLayout(Context context) { this(context, null); }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(IConversationListAdapter adapter) {
        super.setAdapter((RecyclerView.Adapter) adapter);
        ConversationListAdapter a = getAdapter();
        if (a != null && onItemClickListener != null) a.setOnItemClickListener(onItemClickListener);
        if (a != null && onItemLongClickListener != null) a.setOnItemLongClickListener(onItemLongClickListener);
    }

    /** Declared non-null for Kotlin callers (RecyclerView's is @Nullable); null until an adapter is set. */
    @androidx.annotation.NonNull
    @Override
    public ConversationListAdapter getAdapter() {
        RecyclerView.Adapter<?> a = super.getAdapter();
        return a instanceof ConversationListAdapter ? (ConversationListAdapter) a : null;
    }

    public void setPresenter(ConversationPresenter presenter) { this.presenter = presenter; }

    public void loadConversation(long nextSeq) {
        if (presenter != null) presenter.loadConversation(nextSeq);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        if (getAdapter() != null) getAdapter().setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        if (getAdapter() != null) getAdapter().setOnItemLongClickListener(listener);
    }
}
