/*
 * Gives typed access to the item_moments_remind layout: a LinearLayout root and fifteen child
 * views, among them round images, text fields, icons and the containers momentsInfo, userInfo,
 * tagsLl and userLayout. The inflate overloads build the tree, and bind resolves the fifteen ids
 * one by one in the order of the constructor's parameters. It creates the binding only when all
 * are present, and the first absent id ends the call with a NullPointerException naming it. The
 * fields are final, so each binding stays tied to one inflated tree.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class ItemMomentsRemindBinding implements ViewBinding {
  /**
   * Rootview
   */
  @NonNull
  public final LinearLayout root;

  /**
   * avatar and momentsPictureIv share the RoundImageView type, so both ids must resolve to that
   * class or a subclass.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final TextView momentsContentTv;

  /**
   * momentsInfo and userInfo are typed as RelativeLayout, while userLayout and tagsLl are
   * LinearLayout. Changing a container's type in the layout needs the matching field, constructor
   * parameter and cast in bind changed together.
   */
  @NonNull
  public final RelativeLayout momentsInfo;

  @NonNull
  public final RoundImageView momentsPictureIv;

  @NonNull
  public final TextView momentsTimeAgoTv;

  @NonNull
  public final ImageView momentsVideoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final ImageView svipIv;

  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Arguments come in the same order that the lookups in bind run, with root first. The
   * constructor itself checks none of them.
   */
  public ItemMomentsRemindBinding(@NonNull LinearLayout root,
      @NonNull RoundImageView avatar, @NonNull TextView descTv, @NonNull ImageView goddess,
      @NonNull TextView momentsContentTv, @NonNull RelativeLayout momentsInfo,
      @NonNull RoundImageView momentsPictureIv, @NonNull TextView momentsTimeAgoTv,
      @NonNull ImageView momentsVideoIv, @NonNull TextView nameTv,
      @NonNull TextView occupation, @NonNull TextView realMan, @NonNull ImageView svipIv,
      @NonNull LinearLayout tagsLl, @NonNull RelativeLayout userInfo,
      @NonNull LinearLayout userLayout) {
    this.root = root;
    this.avatar = avatar;
    this.descTv = descTv;
    this.goddess = goddess;
    this.momentsContentTv = momentsContentTv;
    this.momentsInfo = momentsInfo;
    this.momentsPictureIv = momentsPictureIv;
    this.momentsTimeAgoTv = momentsTimeAgoTv;
    this.momentsVideoIv = momentsVideoIv;
    this.nameTv = nameTv;
    this.occupation = occupation;
    this.realMan = realMan;
    this.svipIv = svipIv;
    this.tagsLl = tagsLl;
    this.userInfo = userInfo;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMomentsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs.
    // Attachment is done below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_moments_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsRemindBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it identifies which of the fifteen
    // views was absent.
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.avatar;
      // Every lookup searches the views below rootView and casts its result. A view with the right
      // id but the wrong type throws ClassCastException instead of the missing-view error.
      RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.momentsContentTv;
      TextView momentsContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (momentsContentTv == null) {
        break missingId;
      }

      id = R.id.momentsInfo;
      RelativeLayout momentsInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (momentsInfo == null) {
        break missingId;
      }

      id = R.id.momentsPictureIv;
      RoundImageView momentsPictureIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (momentsPictureIv == null) {
        break missingId;
      }

      id = R.id.momentsTimeAgoTv;
      TextView momentsTimeAgoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (momentsTimeAgoTv == null) {
        break missingId;
      }

      id = R.id.momentsVideoIv;
      ImageView momentsVideoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (momentsVideoIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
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

      id = R.id.userInfo;
      RelativeLayout userInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all fifteen lookups, so a root of another type
      // fails only once every child has been found.
      return new ItemMomentsRemindBinding((LinearLayout) rootView, avatar, descTv, goddess,
          momentsContentTv, momentsInfo, momentsPictureIv, momentsTimeAgoTv, momentsVideoIv,
          nameTv, occupation, realMan, svipIv, tagsLl, userInfo, userLayout);
    }
    // Example: if the first eight lookups succeed but name_tv is absent, id is R.id.name_tv and
    // the message ends in id/name_tv. Later views such as occupation are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
