package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

/**
 * Binding for item_moments_publish, holding the add and close image views and a RoundImageView.
 */
public final class ItemMomentsPublishBinding implements b3.b_2 {
  @d.i0_2
  public final RelativeLayout rootView;

  @d.i0_2
  public final ImageView add;

  @d.i0_2
  public final ImageView close;

  @d.i0_2
  public final RoundImageView img;

  public ItemMomentsPublishBinding(@d.i0_2 RelativeLayout rootView, @d.i0_2 ImageView add,
      @d.i0_2 ImageView close, @d.i0_2 RoundImageView img) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.img = img;
  }

  @Override
  @d.i0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @d.i0_2
  public static ItemMomentsPublishBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ItemMomentsPublishBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is manual, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_moments_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ItemMomentsPublishBinding bind(@d.i0_2 View rootView) {
    // Lookups run add, close, img. The exception names the first of these that is absent, and
    // later ones are not checked.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) b3.c_2.a(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) b3.c_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = (RoundImageView) b3.c_2.a(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ItemMomentsPublishBinding((RelativeLayout) rootView, add, close, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
