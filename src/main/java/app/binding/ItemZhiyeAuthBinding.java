package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import d.i0_2;
import d.j0_2;

/**
 * Binding for R.layout.item_zhiye_auth. The root must be a FrameLayout, and add_img, del_img and
 * meinv_iv are all required.
 */
public final class ItemZhiyeAuthBinding implements b_2 {
  @i0_2
  public final FrameLayout root;

  @i0_2
  public final ImageView addImg;

  @i0_2
  public final ImageView delImg;

  @i0_2
  public final RoundImageView meinvIv;

  public ItemZhiyeAuthBinding(@i0_2 FrameLayout root, @i0_2 ImageView addImg,
      @i0_2 ImageView delImg, @i0_2 RoundImageView meinvIv) {
    this.root = root;
    this.addImg = addImg;
    this.delImg = delImg;
    this.meinvIv = meinvIv;
  }

  @Override
  @i0_2
  public FrameLayout getRoot() {
    return root;
  }

  @i0_2
  public static ItemZhiyeAuthBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static ItemZhiyeAuthBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent adds the root below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_zhiye_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static ItemZhiyeAuthBinding bind(@i0_2 View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // add_img is checked first, then del_img, then meinv_iv. Only the first missing one is
    // reported.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = c_2.a(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.del_img;
      ImageView delImg = c_2.a(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.meinv_iv;
      RoundImageView meinvIv = c_2.a(rootView, id);
      if (meinvIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, after all children are found.
      return new ItemZhiyeAuthBinding((FrameLayout) rootView, addImg, delImg, meinvIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
