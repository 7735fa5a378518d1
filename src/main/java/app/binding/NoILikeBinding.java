/*
 * Binds the view_no_i_like layout, whose LinearLayout root contains another LinearLayout and two
 * TextViews, openVip and tips. Callers get a binding from inflate, which inflates detached,
 * attaches on request and calls bind, or from bind on an existing root; bind returns only when all
 * three children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class NoILikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An inner LinearLayout found by id, separate from rootView, which is the layout's outer root.
   */
  @NonNull
  public final LinearLayout noILike;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final TextView tips;

  public NoILikeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noILike,
      @NonNull TextView openVip, @NonNull TextView tips) {
    this.rootView = rootView;
    this.noILike = noILike;
    this.openVip = openVip;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoILikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoILikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_i_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoILikeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run no_i_like, open_vip, tips; the first null breaks out with id still set to it, so
    // the exception names that view, e.g. open_vip if the second lookup fails.
    missingId: {
      id = R.id.no_i_like;
      LinearLayout noILike = ViewBindings.findChildViewById(rootView, id);
      if (noILike == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new NoILikeBinding((LinearLayout) rootView, noILike, openVip, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
