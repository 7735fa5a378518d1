package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

/**
 * Binding for R.layout.fragment_moments_info. The root must be a ConstraintLayout, and both the
 * list and the refresh layout are required.
 */
public final class FragmentMomentsInfoBinding implements b_2 {
  @i0_2
  public final ConstraintLayout root;

  @i0_2
  public final RecyclerView recyclerView;

  @i0_2
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMomentsInfoBinding(@i0_2 ConstraintLayout root,
      @i0_2 RecyclerView recyclerView, @i0_2 SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @i0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @i0_2
  public static FragmentMomentsInfoBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static FragmentMomentsInfoBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_moments_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static FragmentMomentsInfoBinding bind(@i0_2 View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ids mix styles: recycler_view is snake case, while swipeRefreshLayout is camel case.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = c_2.a(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after both children are
      // found.
      return new FragmentMomentsInfoBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
