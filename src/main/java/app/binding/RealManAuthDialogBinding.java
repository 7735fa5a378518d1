/*
 * Wraps the dialog_real_man_auth layout: a FrameLayout root with four children. These are the
 * ImageView btnClose, the TextView confirm and the LinearLayouts contentLayout and subInfoLayout.
 * Both inflate overloads build the layout and hand its root to bind. bind looks up each child by
 * id and returns the holder, or throws with the resource name of the first child that is absent.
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

/**
 * The id names btn_close, confirm, contentLayout and subInfoLayout are also used by
 * MyAlertDialogBinding. Lookups are scoped to the given root, so each binding only resolves views
 * inside its own layout.
 */
public final class RealManAuthDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout subInfoLayout;

  public RealManAuthDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView confirm, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout subInfoLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.subInfoLayout = subInfoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealManAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's own layout attributes get no container to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealManAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and addView attaches it only on request. That requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_real_man_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealManAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks run btn_close, confirm, contentLayout, subInfoLayout. The break leaves id on the
    // first failing one, and the error message reports it.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.subInfoLayout;
      LinearLayout subInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subInfoLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout. A different root type throws
      // ClassCastException rather than the missing-view exception.
      return new RealManAuthDialogBinding((FrameLayout) rootView, btnClose, confirm, contentLayout,
          subInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
