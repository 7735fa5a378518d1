/*
 * Gives typed access to the item_userinfo layout: a LinearLayout root with eight child views.
 * These are a RoundImageView avatar, two ImageViews, four TextViews and the LinearLayout tagsLl.
 * Both inflate overloads create the tree and pass it to bind. bind resolves the ids in the same
 * order as the constructor's parameters and constructs the binding only when every one is found. A
 * missing id stops the lookups and throws a NullPointerException naming it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class ItemUserinfoBinding implements ViewBinding {
  /**
   * rootview
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView occupationTv;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final ImageView svipIv;

  /**
   * A container rather than a text view; only the container itself is referenced here, not its
   * children.
   */
  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final TextView titleTv;

  /**
   * No argument is checked here; bind supplies views it has already found under one root.
   */
  public ItemUserinfoBinding(@NonNull LinearLayout root, @NonNull RoundImageView avatar,
      @NonNull ImageView goddess, @NonNull TextView nameTv, @NonNull TextView occupationTv,
      @NonNull TextView realMan, @NonNull ImageView svipIv, @NonNull LinearLayout tagsLl,
      @NonNull TextView titleTv) {
    this.root = root;
    this.avatar = avatar;
    this.goddess = goddess;
    this.nameTv = nameTv;
    this.occupationTv = occupationTv;
    this.realMan = realMan;
    this.svipIv = svipIv;
    this.tagsLl = tagsLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, leaving the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout's root, which bind casts. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.occupationTv;
      TextView occupationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (occupationTv == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.svip_iv;
      ImageView svipIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (svipIv == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      LinearLayout tagsLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast only after all eight lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemUserinfoBinding((LinearLayout) rootView, avatar, goddess, nameTv, occupationTv,
          realMan, svipIv, tagsLl, titleTv);
    }
    // Example: if avatar, goddess and name_tv are found but occupationTv is not, id is
    // R.id.occupationTv and the message ends in id/occupationTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
