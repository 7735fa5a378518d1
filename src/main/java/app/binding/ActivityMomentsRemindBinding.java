/*
 * Binds the activity_moments_remind layout: a LinearLayout root containing a RecyclerView, a
 * SwipeRefreshLayout and a nested toolbar wrapped in its own SimpleToolbarBinding. Callers either
 * inflate through an inflate overload, which ends in bind, or pass an existing root to bind. bind
 * resolves each required child once and throws a NullPointerException naming the first absent id,
 * so a returned binding has every field set.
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

public final class ActivityMomentsRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView likeListRv;

  /**
   * Holds the toolbar as a nested binding instead of a View, so its inner views are reached
   * through it.
   */
  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityMomentsRemindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView likeListRv, @NonNull SimpleToolbarBinding simpleToolbar,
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
  public static ActivityMomentsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching separately keeps the returned view
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_moments_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.likeListRv;
      RecyclerView likeListRv = ViewBindings.findChildViewById(rootView, id);
      if (likeListRv == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityMomentsRemindBinding((LinearLayout) rootView, likeListRv,
          binding_simpleToolbar, swipeRefreshLayout);
    }
    // Each lookup assigns id first, so after any break id names the view that failed, e.g.
    // R.id.simple_toolbar when likeListRv was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
