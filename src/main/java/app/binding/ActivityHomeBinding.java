/*
 * Wraps the activity_home layout in an object with one typed field per required view. inflate
 * creates the tree and delegates to bind. bind looks up the two images, the bottom navigation and
 * the view pager in turn, and stops at the first one that is absent. The rootLayout field needs no
 * lookup because it is the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wq.bdxq.R;
import com.wq.bdxq.widgets.CustomViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgUserTop;

  @NonNull
  public final ImageView bottomInviteIv;

  /**
   * Same object as rootView; both names point at the top-level RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final CustomViewPager viewPager;

  public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgUserTop,
      @NonNull ImageView bottomInviteIv, @NonNull RelativeLayout rootLayout,
      @NonNull BottomNavigationView navView, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bgUserTop = bgUserTop;
    this.bottomInviteIv = bottomInviteIv;
    this.rootLayout = rootLayout;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and only then adds the root to parent when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Left holding the last attempted ID, so the exception after the block names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.bg_user_top;
      ImageView bgUserTop = ViewBindings.findChildViewById(rootView, id);
      if (bgUserTop == null) {
        break missingId;
      }

      id = R.id.bottom_invite_iv;
      ImageView bottomInviteIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomInviteIv == null) {
        break missingId;
      }

      // No lookup is made here because this view is the root. If the root is not a RelativeLayout,
      // this cast throws before any later lookup runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, bgUserTop, bottomInviteIv,
          rootLayout, navView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
