/*
 * Binds the fragment_flowevent_dialog layout, a RelativeLayout root with two ImageViews,
 * eventClose and eventImg. Both inflate variants end in bind, which checks eventClose and then
 * eventImg and constructs the object only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowEventDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView eventClose;

  @NonNull
  public final ImageView eventImg;

  public FlowEventDialogBinding(@NonNull RelativeLayout root, @NonNull ImageView eventClose,
      @NonNull ImageView eventImg) {
    this.root = root;
    this.eventClose = eventClose;
    this.eventImg = eventImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the root gets no layout params from a
    // parent. With a parent it gets them but stays detached until addView.
    View root = inflater.inflate(R.layout.fragment_flowevent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowEventDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If eventClose is absent, the block exits with id set to R.id.eventClose and eventImg is
    // never looked up.
    missingId: {
      id = R.id.eventClose;
      ImageView eventClose = ViewBindings.findChildViewById(rootView, id);
      if (eventClose == null) {
        break missingId;
      }

      id = R.id.eventImg;
      ImageView eventImg = ViewBindings.findChildViewById(rootView, id);
      if (eventImg == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the type of the layout's top view; a different root throws
      // ClassCastException.
      return new FlowEventDialogBinding((RelativeLayout) rootView, eventClose, eventImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
