/*
 * Gives typed access to the activity_cash_out_record layout: a LinearLayout root with a
 * RecyclerView and a toolbar. The inflate overloads create the tree, and bind resolves
 * recycler_view, then simple_toolbar. It builds the binding only when both exist and throws a
 * NullPointerException otherwise.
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

import androidx.recyclerview.widget.RecyclerView;

import com.wq.bdxq.R;

public final class ActivityCashOutRecordBinding implements ViewBinding {
  /**
   * Rootview
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityCashOutRecordBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCashOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters for the root. When it
    // is true, the view is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cash_out_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutRecordBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.recycler_view;
      // The found view is cast to RecyclerView, so a view with this id of another type fails with
      // ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // rootView must itself be a LinearLayout for this cast to hold.
      return new ActivityCashOutRecordBinding((LinearLayout) rootView, recyclerView,
          binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
