package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;

/**
 * Holds the two text views and the toolbar binding of activity_yonger.
 */
public final class ActivityYongerBinding implements b3.b_2 {
  /**
   * Rootview
   */
  @d.i0_2
  public final LinearLayout root;

  @d.i0_2
  public final TextView descTv;

  @d.i0_2
  public final TextView next;

  @d.i0_2
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityYongerBinding(@d.i0_2 LinearLayout root, @d.i0_2 TextView descTv,
      @d.i0_2 TextView next, @d.i0_2 SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.descTv = descTv;
    this.next = next;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @d.i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static ActivityYongerBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ActivityYongerBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is returned and bound. Attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yonger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ActivityYongerBinding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = (TextView) b3.c_2.a(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) b3.c_2.a(rootView, id);
      if (next == null) {
        break missingId;
      }

      // SimpleToolbarBinding.bind is reached only when this lookup returns non-null.
      id = R.id.simple_toolbar;
      View simpleToolbar = b3.c_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      return new ActivityYongerBinding((LinearLayout) rootView, descTv, next,
          binding_simpleToolbar);
    }
    // Reports the first missing id in lookup order: desc_tv, then next, then simple_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
