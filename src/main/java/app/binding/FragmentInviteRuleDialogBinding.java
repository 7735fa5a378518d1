package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wq.bdxq.R;

/**
 * Holds only the FrameLayout root and its close button.
 */
public final class FragmentInviteRuleDialogBinding implements b3.b_2 {
  @d.i0_2
  public final FrameLayout root;

  @d.i0_2
  public final ImageView closeBtn;

  public FragmentInviteRuleDialogBinding(@d.i0_2 FrameLayout root,
      @d.i0_2 ImageView closeBtn) {
    this.root = root;
    this.closeBtn = closeBtn;
  }

  @Override
  @d.i0_2
  public FrameLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static FragmentInviteRuleDialogBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static FragmentInviteRuleDialogBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root. Attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_invite_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static FragmentInviteRuleDialogBinding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) b3.c_2.a(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this throws ClassCastException.
      return new FragmentInviteRuleDialogBinding((FrameLayout) rootView, closeBtn);
    }
    // close_btn is the only lookup, so it is the only id this can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
