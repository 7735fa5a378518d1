/*
 * Wraps the conversation_list_item_layout row: a FrameLayout root plus twenty-two typed child
 * views covering title, last message, time, unread count, status icons, tags, a checkbox and a
 * delete view. The inflate overloads feed bind, which resolves the children one by one in field
 * order. bind either returns a binding whose every field is non-null or throws naming the first
 * missing id. Callers reach views through the public final fields, and the root is exposed twice,
 * as rootView and container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationIconView;
import com.wq.bdxq.R;
import com.wq.bdxq.widgets.DrawableTextView;

public final class ConversationItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than located as a
   * separate child.
   */
  @NonNull
  public final FrameLayout container;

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
  public final DrawableTextView manpay;

  @NonNull
  public final ImageView messageStatusFailed;

  @NonNull
  public final RelativeLayout messageStatusLayout;

  @NonNull
  public final ImageView messageStatusSending;

  @NonNull
  public final ImageView notDisturb;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final ImageView service;

  @NonNull
  public final ImageView svip;

  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final View userStatus;

  @NonNull
  public final View viewLine;

  /**
   * Takes every view already resolved and checks none of them for null, so building an instance
   * directly skips the missing-view check that bind performs.
   */
  public ConversationItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView atMsg, @NonNull ConversationIconView conversationIcon,
      @NonNull TextView lastMsg, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView unread, @NonNull TextView delete, @NonNull ImageView goddess,
      @NonNull LinearLayout itemLeft, @NonNull DrawableTextView manpay,
      @NonNull ImageView messageStatusFailed, @NonNull RelativeLayout messageStatusLayout,
      @NonNull ImageView messageStatusSending, @NonNull ImageView notDisturb,
      @NonNull TextView occupation, @NonNull TextView realMan, @NonNull CheckBox selectCheckbox,
      @NonNull ImageView service, @NonNull ImageView svip, @NonNull LinearLayout tagsLl,
      @NonNull View userStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.atMsg = atMsg;
    this.conversationIcon = conversationIcon;
    this.lastMsg = lastMsg;
    this.time = time;
    this.title = title;
    this.unread = unread;
    this.delete = delete;
    this.goddess = goddess;
    this.itemLeft = itemLeft;
    this.manpay = manpay;
    this.messageStatusFailed = messageStatusFailed;
    this.messageStatusLayout = messageStatusLayout;
    this.messageStatusSending = messageStatusSending;
    this.notDisturb = notDisturb;
    this.occupation = occupation;
    this.realMan = realMan;
    this.selectCheckbox = selectCheckbox;
    this.service = service;
    this.svip = svip;
    this.tagsLl = tagsLl;
    this.userStatus = userStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached from any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only uses parent to create layout params.
    // Attaching happens below when asked, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.conversation_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a single child is searched for.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.conversation_at_msg;
      // Each lookup's generic result is checked against the declared type on assignment, so an id
      // carried by a view of another class throws ClassCastException instead of taking the
      // missing-id break.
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

      id = R.id.manpay;
      // manpay is typed as the app's own DrawableTextView, so the view with this id in the layout
      // must be that class.
      DrawableTextView manpay = ViewBindings.findChildViewById(rootView, id);
      if (manpay == null) {
        break missingId;
      }

      id = R.id.message_status_failed;
      ImageView messageStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusFailed == null) {
        break missingId;
      }

      id = R.id.message_status_layout;
      RelativeLayout messageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusLayout == null) {
        break missingId;
      }

      id = R.id.message_status_sending;
      ImageView messageStatusSending = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusSending == null) {
        break missingId;
      }

      id = R.id.not_disturb;
      ImageView notDisturb = ViewBindings.findChildViewById(rootView, id);
      if (notDisturb == null) {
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

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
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

      id = R.id.user_status;
      // userStatus and viewLine are held as plain View, so any view type carrying these ids is
      // accepted.
      View userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbours share
      // a type (TextView, ImageView), so a swap would still compile and silently bind the wrong
      // views.
      return new ConversationItemBinding((FrameLayout) rootView, container, atMsg, conversationIcon,
          lastMsg, time, title, unread, delete, goddess, itemLeft, manpay, messageStatusFailed,
          messageStatusLayout, messageStatusSending, notDisturb, occupation, realMan, selectCheckbox,
          service, svip, tagsLl, userStatus, viewLine);
    }
    // Reached only through a break. For example, if the first fifteen views are found and real_man
    // is absent, id holds R.id.real_man, the message names it, and the remaining six ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
