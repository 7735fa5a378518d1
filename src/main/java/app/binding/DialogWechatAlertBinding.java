/*
 * Binds the dialog_wechat_alert layout, a FrameLayout root with a close button, cancel and confirm
 * TextViews, message and message2, a subInfo label inside subInfoLayout, the vipProtocol and
 * vipProtocolClick TextViews, and a contentLayout LinearLayout. Both inflate overloads inflate the
 * layout detached from any parent, optionally add it to the parent, and delegate to bind. bind
 * checks ten required children one after another and builds the binding only when every one is
 * present; otherwise it reports the first missing one.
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

import com.wq.bdxq.R;

public final class DialogWechatAlertBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final LinearLayout subInfoLayout;

  @NonNull
  public final TextView vipProtocol;

  @NonNull
  public final TextView vipProtocolClick;

  public DialogWechatAlertBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull LinearLayout contentLayout,
      @NonNull TextView message, @NonNull TextView message2, @NonNull TextView subInfo,
      @NonNull LinearLayout subInfoLayout, @NonNull TextView vipProtocol,
      @NonNull TextView vipProtocolClick) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.message = message;
    this.message2 = message2;
    this.subInfo = subInfo;
    this.subInfoLayout = subInfoLayout;
    this.vipProtocol = vipProtocol;
    this.vipProtocolClick = vipProtocolClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent's
    // type while still returning the layout's own root view.
    View root = inflater.inflate(R.layout.dialog_wechat_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatAlertBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first null; id always holds the id
    // being checked, so after a break it names the failing view. Example: if btnClose, cancel and
    // confirm are found but contentLayout is absent, the remaining six are never searched and the
    // exception names contentLayout.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.subInfo;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.subInfoLayout;
      LinearLayout subInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subInfoLayout == null) {
        break missingId;
      }

      id = R.id.vip_protocol;
      TextView vipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocol == null) {
        break missingId;
      }

      id = R.id.vip_protocol_click;
      TextView vipProtocolClick = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocolClick == null) {
        break missingId;
      }

      // The cast expects the root view to be a FrameLayout; any other root type makes this throw
      // ClassCastException after all children were found.
      return new DialogWechatAlertBinding((FrameLayout) rootView, btnClose, cancel, confirm,
          contentLayout, message, message2, subInfo, subInfoLayout, vipProtocol, vipProtocolClick);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
