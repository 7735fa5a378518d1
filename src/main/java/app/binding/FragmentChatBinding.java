/*
 * Wraps the chat fragment layout so callers get its five required child views as typed final
 * fields instead of repeated lookups. inflate builds the tree from fragment_chat, optionally adds
 * it to a parent, and passes the root to bind. bind resolves each child by id and either returns a
 * fully filled instance or throws, so every field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import com.wq.bdxq.R;

/**
 * 聊天Fragment布局的视图绑定
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final LinearLayout msgContainer;

  @NonNull
  public final LinearLayout notificationHint;

  @NonNull
  public final ImageView notificationHintClose;

  @NonNull
  public final TextView notificationOpen;

  /**
   * Callers normally reach this through bind, which has already checked that none of these views
   * is null.
   */
  public FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull LinearLayout msgContainer,
      @NonNull LinearLayout notificationHint, @NonNull ImageView notificationHintClose,
      @NonNull TextView notificationOpen) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.msgContainer = msgContainer;
    this.notificationHint = notificationHint;
    this.notificationHintClose = notificationHintClose;
    this.notificationOpen = notificationOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes are not turned into layout params until
    // it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // explicit addView, so attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the failing view; if
    // notification_hint is absent, the first two lookups succeed and the message names
    // notification_hint.
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.msg_container;
      LinearLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.notification_hint;
      LinearLayout notificationHint = ViewBindings.findChildViewById(rootView, id);
      if (notificationHint == null) {
        break missingId;
      }

      id = R.id.notification_hint_close;
      ImageView notificationHintClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationHintClose == null) {
        break missingId;
      }

      id = R.id.notification_open;
      TextView notificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (notificationOpen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException, not the missing-view error.
      return new FragmentChatBinding((ConstraintLayout) rootView, conversationLayout, msgContainer,
          notificationHint, notificationHintClose, notificationOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
