// Stand-in for TUIKit TUIChat (not served here): one-to-one chat page hosting the registered chat fragment.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/** Extras: "chatInfo" (ChatInfo) or "chatId", "chatName", "chatType". The fragment gets argument "chatInfo". */
public class TUIC2CChatActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ChatInfo info = (ChatInfo) extras.getSerializable("chatInfo");
        if (info == null) {
            info = new ChatInfo();
            info.setId(extras.getString("chatId"));
            info.setChatName(extras.getString("chatName"));
            info.setType(extras.getInt("chatType", ChatInfo.TYPE_C2C));
        }
        if (TextUtils.isEmpty(info.getId())) {
            finish();
            return;
        }
        TUIBaseChatFragment fragment = TUIChatService.newChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", info);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** Used when the app registered no fragment with TUIChatService.setChatFragment. */
    public static class DefaultChatFragment extends TUIBaseChatFragment {
        private ChatInfo info;
        private C2CChatPresenter presenter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            info = getArguments() == null ? null : (ChatInfo) getArguments().getSerializable("chatInfo");
            if (info == null) return v;
            presenter = new C2CChatPresenter();
            presenter.initListener();
            presenter.setChatInfo(info);
            initView();
            chatView.setPresenter(presenter);
            chatView.setChatInfo(info);
            return v;
        }

        @Override public ChatInfo getChatInfo() { return info; }

        @Override public C2CChatPresenter getPresenter() { return presenter; }
    }
}
