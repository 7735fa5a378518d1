/*
 * Wraps the view_mkfriend_empty layout: a LinearLayout root that contains the LinearLayout noILike
 * and the TextView openFilter. inflate builds the layout and passes its root to bind. bind looks
 * up both children by id and returns the holder, or it throws with the resource name of the first
 * child it cannot find.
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

public final class MkfriendEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noILike;

  @NonNull
  public final TextView openFilter;

  public MkfriendEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noILike,
      @NonNull TextView openFilter) {
    this.rootView = rootView;
    this.noILike = noILike;
    this.openFilter = openFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkfriendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkfriendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached here even when one is given; attaching waits until the root
    // exists. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_mkfriend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkfriendEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in order, noILike first and then openFilter. If both are absent,
    // the message names no_i_like, because that break runs first.
    missingId: {
      id = R.id.no_i_like;
      LinearLayout noILike = ViewBindings.findChildViewById(rootView, id);
      if (noILike == null) {
        break missingId;
      }

      id = R.id.open_filter;
      TextView openFilter = ViewBindings.findChildViewById(rootView, id);
      if (openFilter == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type. A root of another type passed to
      // bind causes a ClassCastException instead of the missing-view error.
      return new MkfriendEmptyBinding((LinearLayout) rootView, noILike, openFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
