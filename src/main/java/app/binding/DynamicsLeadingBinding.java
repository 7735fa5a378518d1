/*
 * Wraps the fragment_dynamics_leading layout, whose FrameLayout root contains two ImageViews, a
 * LinearLayout and a RelativeLayout, in a holder of final typed references. inflate creates the
 * tree and routes it through bind, the only path here that checks the children. bind looks them up
 * one at a time and throws at the first absent id, so the constructor is reached only when all
 * four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicsLeadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView dynamicLeftTop;

  @NonNull
  public final ImageView dynamicRightTop;

  @NonNull
  public final LinearLayout dynamicsBtn;

  @NonNull
  public final RelativeLayout vipContent;

  /**
   * Stores the given views as they are, with no checks, so calling it directly skips the lookups
   * that bind performs.
   */
  public DynamicsLeadingBinding(@NonNull FrameLayout root, @NonNull ImageView dynamicLeftTop,
      @NonNull ImageView dynamicRightTop, @NonNull LinearLayout dynamicsBtn,
      @NonNull RelativeLayout vipContent) {
    this.root = root;
    this.dynamicLeftTop = dynamicLeftTop;
    this.dynamicRightTop = dynamicRightTop;
    this.dynamicsBtn = dynamicsBtn;
    this.vipContent = vipContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicsLeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsLeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching is left to the addView call, so in both cases the
    // same view then goes to bind.
    View root = inflater.inflate(R.layout.fragment_dynamics_leading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsLeadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.dynamic_left_top;
      ImageView dynamicLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLeftTop == null) {
        break missingId;
      }

      id = R.id.dynamic_right_top;
      ImageView dynamicRightTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRightTop == null) {
        break missingId;
      }

      id = R.id.dynamics_btn;
      LinearLayout dynamicsBtn = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsBtn == null) {
        break missingId;
      }

      id = R.id.vip_content;
      // findChildViewById returns whatever type the caller asks for. A view with id vip_content
      // that is not a RelativeLayout therefore fails with ClassCastException at this assignment,
      // not with the missing-view exception.
      RelativeLayout vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      return new DynamicsLeadingBinding((FrameLayout) rootView, dynamicLeftTop, dynamicRightTop,
          dynamicsBtn, vipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
