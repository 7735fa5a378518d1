/*
 * Binds the own_conversation_adapter row layout: a FrameLayout root with fifteen typed children
 * covering title, last message, time, unread count, tags and a delete view. Every id it looks up
 * also appears in ConversationItemBinding. It has no container alias, checkbox, message status
 * views, not_disturb icon, manpay or userStatus. bind resolves the children in field order and
 * throws naming the first id not found, so a returned instance has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationIconView;
import com.wq.bdxq.R;

public final class OwnConversationItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView atMsg;

  @NonNull
  public final ConversationIconView conversationIcon;

  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unread;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final LinearLayout itemLeft;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final ImageView service;

  @NonNull
  public final ImageView svip;

  @NonNull
  public final LinearLayout tagsLl;

  /**
   * Held as plain View, so this id may sit on any view type.
   */
  @NonNull
  public final View viewLine;

  /**
   * Direct construction performs no lookup or null check, so bind is the path that guarantees
   * every field is present.
   */
  public OwnConversationItemBinding(@NonNull FrameLayout rootView, @NonNull TextView atMsg,
      @NonNull ConversationIconView conversationIcon, @NonNull TextView lastMsg,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView unread,
      @NonNull TextView delete, @NonNull ImageView goddess, @NonNull LinearLayout itemLeft,
      @NonNull TextView occupation, @NonNull TextView realMan, @NonNull ImageView service,
      @NonNull ImageView svip, @NonNull LinearLayout tagsLl, @NonNull View viewLine) {
    this.rootView = rootView;
    this.atMsg = atMsg;
    this.conversationIcon = conversationIcon;
    this.lastMsg = lastMsg;
    this.time = time;
    this.title = title;
    this.unread = unread;
    this.delete = delete;
    this.goddess = goddess;
    this.itemLeft = itemLeft;
    this.occupation = occupation;
    this.realMan = realMan;
    this.service = service;
    this.svip = svip;
    this.tagsLl = tagsLl;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params. Adding to it happens below on request and fails with a null
    // parent.
    View root = inflater.inflate(R.layout.own_conversation_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnConversationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.conversation_at_msg;
      // Each lookup's generic result is checked against the declared type on assignment, so an id
      // carried by a view of another class throws ClassCastException instead of breaking out.
      TextView atMsg = ViewBindings.findChildViewById(rootView, id);
      if (atMsg == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ConversationIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView lastMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.item_left;
      LinearLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = ViewBindings.findChildViewById(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.service;
      ImageView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.svip;
      ImageView svip = ViewBindings.findChildViewById(rootView, id);
      if (svip == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      LinearLayout tagsLl = ViewBindings.findChildViewById(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Eight TextViews and three ImageViews among these arguments make the order easy to break
      // without a compile error, so it must follow the constructor's parameter order exactly.
      return new OwnConversationItemBinding((FrameLayout) rootView, atMsg, conversationIcon,
          lastMsg, time, title, unread, delete, goddess, itemLeft, occupation, realMan, service,
          svip, tagsLl, viewLine);
    }
    // For example, if everything up to svip is found but tags_ll is absent, id holds R.id.tags_ll,
    // the message names it, and view_line is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
