/*
 * Wraps the fragment_vip_page_item layout, whose root is itself a single ImageView, so there are
 * no children to look up. bind checks the root for null and exposes it both as rootView and as
 * image. These are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wq.bdxq.R;

public final class VipPageItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public VipPageItemBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPageItemBinding bind(@NonNull View rootView) {
    // Here the only lookup is the root itself. A null argument is therefore reported directly,
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root cast to ImageView, so rootView and image refer to one view. A root of
    // another type throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new VipPageItemBinding((ImageView) rootView, image);
  }
}
