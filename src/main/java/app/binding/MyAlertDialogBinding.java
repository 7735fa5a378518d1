/*
 * Wraps the dialog_my_alert layout: a FrameLayout root with eight children. These are an ImageView
 * btnClose, TextViews cancel, confirm, message, subInfo and title, and LinearLayouts contentLayout
 * and subInfoLayout. inflate creates the layout and defers to bind. bind resolves each child by id
 * in the order the fields are declared and returns a holder whose fields are all non-null. The
 * first child that cannot be found ends the lookup with a NullPointerException naming its
 * resource.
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

public final class MyAlertDialogBinding implements ViewBinding {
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
  public final TextView subInfo;

  @NonNull
  public final LinearLayout subInfoLayout;

  @NonNull
  public final TextView title;

  /**
   * The constructor does no validation, so the non-null guarantee on the fields holds only for
   * instances created through bind.
   */
  public MyAlertDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull LinearLayout contentLayout,
      @NonNull TextView message, @NonNull TextView subInfo, @NonNull LinearLayout subInfoLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.message = message;
    this.subInfo = subInfo;
    this.subInfoLayout = subInfoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflater has no container to build layout parameters for
    // the root. Any layout attributes on the root element are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that inflation uses the same path with or without a
    // parent. A null parent together with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_my_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_close, cancel, confirm, contentLayout, message, subInfo, subInfoLayout,
    // title. When several views are missing, only the earliest one in this order is reported.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Five of these arguments are TextViews and two are LinearLayouts, so their order must match
      // the constructor's parameters exactly. A swap would still compile.
      return new MyAlertDialogBinding((FrameLayout) rootView, btnClose, cancel, confirm,
          contentLayout, message, subInfo, subInfoLayout, title);
    }
    // id reaches this line holding the id whose lookup failed. getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
