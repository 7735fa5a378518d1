// Stand-in for TUIKit TUIChat (not served here): base view holder of one chat row (built in code by createItemView).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public interface OnUserIconClickListener { void onUserIconClick(View view, int position, TUIMessageBean message); }

    /** Whole-width row area; tip holders inflate their layout into it. Holds the avatar/content row. */
    public final LinearLayout rightGroupLayout;
    public final LinearLayout contentRow, msgArea, msgReplyDetailLayout;
    public final FrameLayout msgContentFrame;
    public final ImageView leftUserIcon, rightUserIcon;
    public final TextView usernameText;
    protected OnUserIconClickListener onUserIconClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        if (!(itemView instanceof ItemLayout)) throw new IllegalArgumentException("item view must come from MessageBaseHolder.createItemView");
        ItemLayout l = (ItemLayout) itemView;
        rightGroupLayout = l.rightGroup;
        contentRow = l.contentRow;
        msgArea = l.msgArea;
        msgReplyDetailLayout = l.replyDetail;
        msgContentFrame = l.contentFrame;
        leftUserIcon = l.leftIcon;
        rightUserIcon = l.rightIcon;
        usernameText = l.name;
        contentRow.setVisibility(View.GONE);
    }

    public static View createItemView(Context context) { return new ItemLayout(context); }

    /** Layout inflated into msgContentFrame by MessageContentHolder; 0 for none. */
    public abstract int getVariableLayout();

    /**
     * layoutViews does nothing in this stub, unlike TUIKit's base holder, which lays out the parts
     * every chat row shares; here each subclass has to fill the row by itself.
     */
    public void layoutViews(TUIMessageBean msg, int position) { }

    public void setOnUserIconClickListener(OnUserIconClickListener listener) { onUserIconClickListener = listener; }

    protected int dp(int v) { return Math.round(v * itemView.getResources().getDisplayMetrics().density); }

    static final class ItemLayout extends LinearLayout {
        final LinearLayout rightGroup, contentRow, msgArea, replyDetail;
        final FrameLayout contentFrame;
        final ImageView leftIcon, rightIcon;
        final TextView name;

        ItemLayout(Context c) {
            super(c);
            int p = Math.round(8 * getResources().getDisplayMetrics().density), icon = p * 5;
            setOrientation(VERTICAL);
            setPadding(p, p / 2, p, p / 2);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rightGroup = new LinearLayout(c);
            rightGroup.setOrientation(VERTICAL);
            addView(rightGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            contentRow = new LinearLayout(c);
            rightGroup.addView(contentRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            leftIcon = new ImageView(c);
            contentRow.addView(leftIcon, new LayoutParams(icon, icon));
            msgArea = new LinearLayout(c);
            msgArea.setOrientation(VERTICAL);
            msgArea.setPadding(p, 0, p, 0);
            contentRow.addView(msgArea, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            name = new TextView(c);
            name.setVisibility(GONE);
            msgArea.addView(name);
            contentFrame = new FrameLayout(c);
            msgArea.addView(contentFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            replyDetail = new LinearLayout(c);
            replyDetail.setVisibility(GONE);
            msgArea.addView(replyDetail);
            rightIcon = new ImageView(c);
            contentRow.addView(rightIcon, new LayoutParams(icon, icon));
            View audioUnread = new View(c);
            audioUnread.setId(R.id.audio_unread);
            audioUnread.setVisibility(GONE);
            rightGroup.addView(audioUnread, new LayoutParams(p, p));
            msgArea.setGravity(Gravity.START);
        }
    }
}
