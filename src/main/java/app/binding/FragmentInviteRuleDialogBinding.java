/*
 * Gives typed access to the fragment_invite_rule_dialog layout, whose FrameLayout root holds an
 * ImageView closeBtn. inflate builds the tree, and bind looks up close_btn. It returns a binding
 * only when that view is present, and otherwise throws a NullPointerException carrying the id's
 * resource name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wq.bdxq.R;

public final class FragmentInviteRuleDialogBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, so callers get the root without a cast.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeBtn;

  public FragmentInviteRuleDialogBinding(@NonNull FrameLayout root,
      @NonNull ImageView closeBtn) {
    this.root = root;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInviteRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_invite_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteRuleDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // bind needs a FrameLayout as rootView; any other root type fails in this cast.
      return new FragmentInviteRuleDialogBinding((FrameLayout) rootView, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
