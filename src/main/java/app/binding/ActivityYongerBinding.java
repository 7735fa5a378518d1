/*
 * Gives typed access to the activity_yonger layout: a LinearLayout root holding the TextViews
 * descTv and next, plus a toolbar binding. bind looks up desc_tv, next and simple_toolbar in that
 * order. It constructs the binding only when all three are present, so callers can use every field
 * without null checks.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;

public final class ActivityYongerBinding implements ViewBinding {
  /**
   * Rootview
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView next;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityYongerBinding(@NonNull LinearLayout root, @NonNull TextView descTv,
      @NonNull TextView next, @NonNull SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.descTv = descTv;
    this.next = next;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityYongerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yonger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYongerBinding bind(@NonNull View rootView) {
    // Starts unassigned and is set before each lookup, so it is always assigned when a break
    // leaves the labeled block.
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // The toolbar view found above goes to SimpleToolbarBinding.bind, and its result is stored
      // instead of the raw view.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      return new ActivityYongerBinding((LinearLayout) rootView, descTv, next,
          binding_simpleToolbar);
    }
    // Example: if desc_tv is found but next is not, id equals R.id.next and the message ends in
    // id/next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
