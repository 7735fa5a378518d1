/*
 * Holds the views of the item_zhiye_auth layout: a FrameLayout root with two ImageViews and a
 * RoundImageView. inflate creates the tree and calls bind, which looks up add_img, del_img and
 * meinv_iv in that order. bind returns the holder, or throws naming the first missing id. Each
 * inflate call yields a separate holder with its own view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemZhiyeAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final RoundImageView meinvIv;

  public ItemZhiyeAuthBinding(@NonNull FrameLayout root, @NonNull ImageView addImg,
      @NonNull ImageView delImg, @NonNull RoundImageView meinvIv) {
    this.root = root;
    this.addImg = addImg;
    this.delImg = delImg;
    this.meinvIv = meinvIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemZhiyeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhiyeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but the parent's type still decides the layout params. The view
    // is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zhiye_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhiyeAuthBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // With both del_img and meinv_iv missing, del_img is the one reported, because lookups stop at
    // the first failure.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.del_img;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.meinv_iv;
      RoundImageView meinvIv = ViewBindings.findChildViewById(rootView, id);
      if (meinvIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException, even when all
      // three children exist.
      return new ItemZhiyeAuthBinding((FrameLayout) rootView, addImg, delImg, meinvIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
