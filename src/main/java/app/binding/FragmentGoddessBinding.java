package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wq.bdxq.R;

/**
 * Binding for fragment_goddess: a RecyclerView and a SwipeRefreshLayout, plus an included empty
 * layout wrapped in its own binding.
 */
public final class FragmentGoddessBinding implements b3.b_2 {
  @d.i0_2
  public final RelativeLayout rootView;

  @d.i0_2
  public final MkfriendEmptyBinding emptyLayout;

  @d.i0_2
  public final RecyclerView recyclerView;

  @d.i0_2
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentGoddessBinding(@d.i0_2 RelativeLayout rootView,
      @d.i0_2 MkfriendEmptyBinding emptyLayout, @d.i0_2 RecyclerView recyclerView,
      @d.i0_2 SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @d.i0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @d.i0_2
  public static FragmentGoddessBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static FragmentGoddessBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, and a true flag with a
    // null parent fails.
    View root = inflater.inflate(R.layout.fragment_goddess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static FragmentGoddessBinding bind(@d.i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = b3.c_2.a(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included view is wrapped only once it is known to be non-null.
      MkfriendEmptyBinding binding_emptyLayout = MkfriendEmptyBinding.bind(emptyLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) b3.c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) b3.c_2.a(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new FragmentGoddessBinding((RelativeLayout) rootView, binding_emptyLayout,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
