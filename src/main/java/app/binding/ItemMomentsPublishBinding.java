/*
 * Binds the moments publish item layout, a RelativeLayout root with an add icon, a close icon and
 * a RoundImageView thumbnail. inflate builds the tree and passes it to bind. bind looks up add,
 * close and img in that order, and the first one missing throws a NullPointerException naming its
 * id. When all are found, the constructor stores the views as final fields for the caller.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class ItemMomentsPublishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundImageView img;

  public ItemMomentsPublishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView close, @NonNull RoundImageView img) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_moments_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the failure message name the exact view that was
      // absent.
      id = R.id.add;
      ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      // RoundImageView is a custom widget; the layout must declare it or a subclass here, or the
      // cast fails.
      RoundImageView img = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // RelativeLayout.
      return new ItemMomentsPublishBinding((RelativeLayout) rootView, add, close, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
