// Stand-in for TUIKit TUIConversation (not served here): conversation list adapter (rows from layout "conversation_list_item_layout" when the app has one).
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IConversationListAdapter {
    public static final int ITEM_TYPE_COMMON = 0;
    private static final Map<String, Integer> GENERATED_IDS = new ConcurrentHashMap<>();

    protected List<ConversationInfo> mDataSource = new ArrayList<>();
    /** Set when a row was tapped; the host clears it when it comes back. */
    public boolean isClick;
    public int currentPosition = -1;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    @Override
    public void onDataSourceChanged(List<ConversationInfo> dataSource) {
        mDataSource = dataSource == null ? new ArrayList<>() : dataSource;
        notifyDataSetChanged();
    }

    @Override
    public void onViewNeedRefresh() { notifyDataSetChanged(); }

    public ConversationInfo getItem(int position) { return mDataSource.get(position); }

    @Override
    public int getItemCount() { return mDataSource.size(); }

    @Override
    public int getItemViewType(int position) { return ITEM_TYPE_COMMON; }

    /** Avatar corner radius in px. */
    public int getItemAvatarRadius() { return Math.round(6 * Resources.getSystem().getDisplayMetrics().density); }

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) { onItemLongClickListener = listener; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int layout = c.getResources().getIdentifier("conversation_list_item_layout", "layout", c.getPackageName());
        View v = layout != 0 ? LayoutInflater.from(c).inflate(layout, parent, false) : buildRow(c);
        ConversationCommonHolder h = new ConversationCommonHolder(v);
        h.setAdapter(this);
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = getItem(position);
        if (holder instanceof ConversationCommonHolder) ((ConversationCommonHolder) holder).layoutViews(info, position);
        holder.itemView.setOnClickListener(v -> {
            isClick = true;
            currentPosition = position;
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, position, info);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) onItemLongClickListener.OnItemLongClick(v, info);
            return onItemLongClickListener != null;
        });
    }

    /** The app's resource id of that name, else an id generated once for code-built rows. */
    static int viewId(Context c, String name) {
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        return id != 0 ? id : GENERATED_IDS.computeIfAbsent(name, k -> View.generateViewId());
    }

    private static View buildRow(Context c) {
        float d = c.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(c);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(c);
        row.setId(viewId(c, "item_left"));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
        root.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ConversationIconView icon = new ConversationIconView(c);
        icon.setId(viewId(c, "conversation_icon"));
        row.addView(icon, new LinearLayout.LayoutParams((int) (48 * d), (int) (48 * d)));
        LinearLayout col = new LinearLayout(c);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding((int) (12 * d), 0, 0, 0);
        row.addView(col, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout top = new LinearLayout(c), bottom = new LinearLayout(c);
        col.addView(top);
        col.addView(bottom);
        top.addView(text(c, "conversation_title", 16, "#333333"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(text(c, "conversation_time", 12, "#999999"));
        bottom.addView(text(c, "conversation_at_msg", 13, "#FF4D4F"));
        bottom.addView(text(c, "conversation_last_msg", 13, "#999999"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(text(c, "conversation_unread", 11, "#FF4D4F"));
        return root;
    }

    private static TextView text(Context c, String idName, int sp, String color) {
        TextView t = new TextView(c);
        t.setId(viewId(c, idName));
        t.setTextSize(sp);
        t.setTextColor(Color.parseColor(color));
        t.setSingleLine(true);
        return t;
    }
}
