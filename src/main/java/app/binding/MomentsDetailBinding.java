/*
 * Wraps the activity_moments_detail layout: a LinearLayout root with the RecyclerView likeListRv,
 * the SwipeRefreshLayout swipeRefreshLayout and an included toolbar. The toolbar is held as a
 * nested SimpleToolbarBinding, not as a bare view. Both inflate overloads end in bind. bind
 * resolves the three children by id in order, builds the nested binding as soon as the toolbar
 * view is found, and throws with the resource name of the first child that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class MomentsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView likeListRv;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public MomentsDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView likeListRv,
      @NonNull SimpleToolbarBinding simpleToolbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.likeListRv = likeListRv;
    this.simpleToolbar = simpleToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout parameters at this point; addView attaches
    // the root afterwards, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_moments_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is likeListRv, then simple_toolbar, then swipeRefreshLayout. If the first
      // and the last are both absent, the message names likeListRv.
      id = R.id.likeListRv;
      RecyclerView likeListRv = ViewBindings.findChildViewById(rootView, id);
      if (likeListRv == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // The included toolbar is found as a plain View because its type is not needed here. Only
      // SimpleToolbarBinding.bind needs it, and it receives this view as its own root.
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // The nested binding is built before swipeRefreshLayout is checked. Any exception it throws
      // therefore surfaces before that later lookup is made.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The nested binding is stored rather than the raw toolbar view, so callers reach the
      // toolbar's children through simpleToolbar's own fields.
      return new MomentsDetailBinding((LinearLayout) rootView, likeListRv, binding_simpleToolbar,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
