/*
 * Binds the goddess fragment layout, a RelativeLayout root holding an included empty-state layout,
 * a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes it to bind. bind
 * wraps the empty layout in a nested MkfriendEmptyBinding, then looks up the list and the refresh
 * layout in that order. The fragment then reaches all three through final fields, and a missing
 * view throws a NullPointerException naming its id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wq.bdxq.R;

public final class FragmentGoddessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MkfriendEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentGoddessBinding(@NonNull RelativeLayout rootView,
      @NonNull MkfriendEmptyBinding emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoddessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoddessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goddess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoddessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // The include is fetched as a plain View, and its typed children come from the nested
      // binding created next.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      MkfriendEmptyBinding binding_emptyLayout = MkfriendEmptyBinding.bind(emptyLayout);

      id = R.id.recycler_view;
      // findChildViewById checks the whole subtree under each child of the root, so the list is
      // found whether or not it sits inside the refresh layout.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The cast throws ClassCastException if swipeRefreshLayout is bound to a different view type
      // in the layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentGoddessBinding((RelativeLayout) rootView, binding_emptyLayout,
          recyclerView, swipeRefreshLayout);
    }
    // id still holds whichever lookup broke the block, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
