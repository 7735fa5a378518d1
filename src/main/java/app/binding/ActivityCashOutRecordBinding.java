package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.wq.bdxq.R;

/**
 * Holds the RecyclerView and the toolbar binding of activity_cash_out_record.
 */
public final class ActivityCashOutRecordBinding implements b3.b_2 {
  /**
   * Rootview
   */
  @d.i0_2
  public final LinearLayout root;

  @d.i0_2
  public final RecyclerView recyclerView;

  @d.i0_2
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityCashOutRecordBinding(@d.i0_2 LinearLayout root,
      @d.i0_2 RecyclerView recyclerView, @d.i0_2 SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @d.i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static ActivityCashOutRecordBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ActivityCashOutRecordBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is what bind casts. Attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_out_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ActivityCashOutRecordBinding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) b3.c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is checked for presence before SimpleToolbarBinding.bind is given it.
      id = R.id.simple_toolbar;
      View simpleToolbar = b3.c_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // rootView must be a LinearLayout, or this throws ClassCastException.
      return new ActivityCashOutRecordBinding((LinearLayout) rootView, recyclerView,
          binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
