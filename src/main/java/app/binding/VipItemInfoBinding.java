/*
 * Wraps the adapter_item_vip_item_info layout, a LinearLayout root with a description TextView, an
 * ImageView and a plain View under select_bg. inflate creates the tree and hands it to bind. bind
 * resolves desc, icon and select_bg in order and returns the holder, or throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VipItemInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as plain View, so any widget with the select_bg id satisfies the lookup.
   */
  @NonNull
  public final View selectBg;

  public VipItemInfoBinding(@NonNull LinearLayout root, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull View selectBg) {
    this.root = root;
    this.desc = desc;
    this.icon = icon;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the root's layout_ attributes for
    // that parent type. addView follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_vip_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemInfoBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.select_bg;
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new VipItemInfoBinding((LinearLayout) rootView, desc, icon, selectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
