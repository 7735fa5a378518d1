/*
 * Binds the item_vip_desc layout, a LinearLayout root with an image and two text views. inflate
 * creates the tree, and bind resolves the children in the order img, subtitle, title, stopping at
 * the first absent one. The container field is the root itself, so it needs no lookup and cannot
 * be missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class ItemVipDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ItemVipDescBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView img, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params into inflation, while attachment waits for the explicit addView
    // guarded below.
    View root = inflater.inflate(R.layout.item_vip_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // ID is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemVipDescBinding((LinearLayout) rootView, container, img, subtitle, title);
    }
    // id names the first lookup that returned null, for example R.id.subtitle when img exists but
    // subtitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
