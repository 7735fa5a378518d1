// Stand-in for TUIKit TUIChat (not served here): base chat page (title bar over a ChatView); subclasses wire the presenter.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.NoticeLayout;

public class TUIBaseChatFragment extends Fragment {
    protected View baseView;
    protected TitleBarLayout titleBar;
    protected ChatView chatView;
    protected NoticeLayout noticeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(c);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.round(48 * c.getResources().getDisplayMetrics().density)));
        chatView = new ChatView(c);
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        noticeLayout = chatView.getNoticeLayout();
        baseView = root;
        return root;
    }

    /** Title from getChatInfo(); back closes the page. */
    protected void initView() {
        ChatInfo info = getChatInfo();
        if (info != null) titleBar.setTitle(TextUtils.isEmpty(info.getChatName()) ? info.getId() : info.getChatName());
        titleBar.setOnLeftClickListener(v -> {
            if (getActivity() != null) getActivity().finish();
        });
    }

    public ChatInfo getChatInfo() { return null; }

    public C2CChatPresenter getPresenter() { return null; }

    @Override
    public void onDestroyView() {
        if (chatView != null) chatView.exitChat();
        super.onDestroyView();
    }
}
