/*
 * Binds the item_vip_products layout to typed fields for one product entry. inflate builds the
 * tree, and bind looks up seven children by ID in a fixed order. bind exits at the first missing
 * child with an exception that names it. The field config is filled from the ID configLayout,
 * while the other fields match their IDs apart from case style. The constructor stores all
 * references once, and getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class ItemVipProductsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.configLayout, not an ID named config.
   */
  @NonNull
  public final RelativeLayout config;

  @NonNull
  public final TextView configPermonth;

  @NonNull
  public final ImageView configSelected;

  @NonNull
  public final TextView configTips;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final TextView configTv;

  /**
   * Found by lookup under the root, unlike rootView, so this is a descendant ConstraintLayout
   * rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout vipTypeConfig;

  public ItemVipProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout config, @NonNull TextView configPermonth,
      @NonNull ImageView configSelected, @NonNull TextView configTips,
      @NonNull TextView configTitle, @NonNull TextView configTv,
      @NonNull ConstraintLayout vipTypeConfig) {
    this.rootView = rootView;
    this.config = config;
    this.configPermonth = configPermonth;
    this.configSelected = configSelected;
    this.configTips = configTips;
    this.configTitle = configTitle;
    this.configTv = configTv;
    this.vipTypeConfig = vipTypeConfig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_vip_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, and on failure it is left at that value. For example, it
    // stays R.id.config_tips if the first three views exist but config_tips does not.
    int id;
    missingId: {
      id = R.id.configLayout;
      RelativeLayout config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.config_permonth;
      TextView configPermonth = ViewBindings.findChildViewById(rootView, id);
      if (configPermonth == null) {
        break missingId;
      }

      id = R.id.config_selected;
      ImageView configSelected = ViewBindings.findChildViewById(rootView, id);
      if (configSelected == null) {
        break missingId;
      }

      id = R.id.config_tips;
      TextView configTips = ViewBindings.findChildViewById(rootView, id);
      if (configTips == null) {
        break missingId;
      }

      id = R.id.config_title;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      id = R.id.configTv;
      TextView configTv = ViewBindings.findChildViewById(rootView, id);
      if (configTv == null) {
        break missingId;
      }

      id = R.id.vip_type_config;
      ConstraintLayout vipTypeConfig = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeConfig == null) {
        break missingId;
      }

      // Runs only once all seven lookups succeed; the cast needs a RelativeLayout root.
      return new ItemVipProductsBinding((RelativeLayout) rootView, config, configPermonth,
          configSelected, configTips, configTitle, configTv, vipTypeConfig);
    }
    // getResourceName gives the ID's full name for the message, which is easier to trace than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
