// Stand-in for TUIKit TUIChat (not served here): chat body with notice strip, message list and a text input line.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import java.util.ArrayList;
import java.util.List;

public class ChatView extends LinearLayout {
    /** Host checks run before every send (off the main thread) and avatar taps. */
    public interface OnExtraHandleLogicListener {
        boolean canSend();

        void clickUserIcon(View view, int position, TUIMessageBean message);
    }

    public C2CChatPresenter.TypingListener mTypingListener = status -> { };
    private final Handler main = new Handler(Looper.getMainLooper());
    private final NoticeLayout noticeLayout;
    private final RecyclerView messageList;
    private final EditText input;
    private final Button sendButton;
    private final Adapter adapter = new Adapter();
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;
    private OnExtraHandleLogicListener extraListener;

    public ChatView(Context context) { this(context, null); }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F3F5"));
        noticeLayout = new NoticeLayout(context);
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageList = new RecyclerView(context);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setStackFromEnd(true);
        messageList.setLayoutManager(lm);
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        int p = dp(8);
        bar.setPadding(p, p, p, p);
        input = new EditText(context);
        input.setMaxLines(4);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) send(ChatMessageBuilder.buildTextMessage(text), () -> input.setText(""));
        });
        bar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int v) { return Math.round(v * getResources().getDisplayMetrics().density); }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        if (presenter != null) presenter.setMessageListListener(this::showMessages);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (presenter != null) {
            if (presenter.getChatInfo() == null) presenter.setChatInfo(chatInfo);
            presenter.loadMessages();
        }
    }

    public ChatInfo getChatInfo() { return chatInfo; }

    public NoticeLayout getNoticeLayout() { return noticeLayout; }

    public RecyclerView getMessageLayout() { return messageList; }

    public EditText getInputText() { return input; }

    public Button getSendButton() { return sendButton; }

    public void setOnExtraHandleLogicListener(OnExtraHandleLogicListener listener) { extraListener = listener; }

    /** Sends after the host's canSend() allows it. */
    public void sendMessage(TUIMessageBean msg, boolean retry) { send(msg, null); }

    /** Stops listening for new messages (the host page is going away). */
    public void exitChat() {
        if (presenter != null) presenter.removeListener();
    }

    private void send(TUIMessageBean msg, Runnable accepted) {
        C2CChatPresenter p = presenter;
        OnExtraHandleLogicListener l = extraListener;
        if (msg == null || p == null) return;
        ThreadHelper.INST.execute(() -> {
            boolean ok;
            try {
                ok = l == null || l.canSend();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (!ok) return;
            main.post(() -> {
                if (accepted != null) accepted.run();
                p.sendMessage(msg, new V2TIMCallback() {
                    @Override public void onSuccess() { }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), "发送失败: " + ErrorMessageConverter.convertIMError(code, desc), Toast.LENGTH_SHORT).show();
                    }
                });
            });
        });
    }

    private void showMessages(List<TUIMessageBean> messages) {
        adapter.items = new ArrayList<>(messages);
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) messageList.scrollToPosition(messages.size() - 1);
    }

    private class Adapter extends RecyclerView.Adapter<MessageBaseHolder> {
        List<TUIMessageBean> items = new ArrayList<>();

        @Override public int getItemCount() { return items.size(); }

        @Override public int getItemViewType(int position) { return TUIChatService.getViewType(items.get(position)); }

        @Override
        public MessageBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MessageBaseHolder h = TUIChatService.createHolder(parent, viewType);
            h.setOnUserIconClickListener((view, position, message) -> {
                if (extraListener != null) extraListener.clickUserIcon(view, position, message);
            });
            return h;
        }

        @Override
        public void onBindViewHolder(MessageBaseHolder holder, int position) {
            holder.layoutViews(items.get(position), position);
        }
    }
}
