package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

/**
 * Binding for R.layout.adapter_item_vip_item_info. All three children are required, and the root
 * must be a LinearLayout.
 */
public final class VipItemInfoBinding implements b_2 {
  @i0_2
  public final LinearLayout root;

  @i0_2
  public final TextView desc;

  @i0_2
  public final ImageView icon;

  @i0_2
  public final View selectBg;

  public VipItemInfoBinding(@i0_2 LinearLayout root, @i0_2 TextView desc,
      @i0_2 ImageView icon, @i0_2 View selectBg) {
    this.root = root;
    this.desc = desc;
    this.icon = icon;
    this.selectBg = selectBg;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @i0_2
  public static VipItemInfoBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static VipItemInfoBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is done below, so bind gets the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.adapter_item_vip_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static VipItemInfoBinding bind(@i0_2 View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // Checks run desc, icon, select_bg, and the first one missing is the id named in the
    // exception.
    missingId: {
      id = R.id.desc;
      TextView desc = c_2.a(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = c_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.select_bg;
      View selectBg = c_2.a(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after all
      // three children have been found.
      return new VipItemInfoBinding((LinearLayout) rootView, desc, icon, selectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
