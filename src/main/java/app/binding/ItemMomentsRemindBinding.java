package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

/**
 * Holds the sixteen views of the item_moments_remind layout. Each field is set once in the
 * constructor and never reassigned.
 */
public final class ItemMomentsRemindBinding implements b3.b_2 {
  /**
   * Rootview
   */
  @d.i0_2
  public final LinearLayout root;

  @d.i0_2
  public final RoundImageView avatar;

  @d.i0_2
  public final TextView descTv;

  @d.i0_2
  public final ImageView goddess;

  @d.i0_2
  public final TextView momentsContentTv;

  @d.i0_2
  public final RelativeLayout momentsInfo;

  @d.i0_2
  public final RoundImageView momentsPictureIv;

  @d.i0_2
  public final TextView momentsTimeAgoTv;

  @d.i0_2
  public final ImageView momentsVideoIv;

  @d.i0_2
  public final TextView nameTv;

  @d.i0_2
  public final TextView occupation;

  @d.i0_2
  public final TextView realMan;

  @d.i0_2
  public final ImageView svipIv;

  @d.i0_2
  public final LinearLayout tagsLl;

  @d.i0_2
  public final RelativeLayout userInfo;

  @d.i0_2
  public final LinearLayout userLayout;

  /**
   * Takes views that were already found in one inflated tree. The root comes first and the rest
   * follow the field order.
   */
  public ItemMomentsRemindBinding(@d.i0_2 LinearLayout root,
      @d.i0_2 RoundImageView avatar, @d.i0_2 TextView descTv, @d.i0_2 ImageView goddess,
      @d.i0_2 TextView momentsContentTv, @d.i0_2 RelativeLayout momentsInfo,
      @d.i0_2 RoundImageView momentsPictureIv, @d.i0_2 TextView momentsTimeAgoTv,
      @d.i0_2 ImageView momentsVideoIv, @d.i0_2 TextView nameTv,
      @d.i0_2 TextView occupation, @d.i0_2 TextView realMan, @d.i0_2 ImageView svipIv,
      @d.i0_2 LinearLayout tagsLl, @d.i0_2 RelativeLayout userInfo,
      @d.i0_2 LinearLayout userLayout) {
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
  @d.i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static ItemMomentsRemindBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ItemMomentsRemindBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflated layout root, not parent, is returned; bind
    // then casts it to LinearLayout. Layout params are still taken from parent when it is
    // non-null.
    View root = inflater.inflate(R.layout.item_moments_remind, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ItemMomentsRemindBinding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = (RoundImageView) b3.c_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = (TextView) b3.c_2.a(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = (ImageView) b3.c_2.a(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.momentsContentTv;
      TextView momentsContentTv = (TextView) b3.c_2.a(rootView, id);
      if (momentsContentTv == null) {
        break missingId;
      }

      id = R.id.momentsInfo;
      RelativeLayout momentsInfo = (RelativeLayout) b3.c_2.a(rootView, id);
      if (momentsInfo == null) {
        break missingId;
      }

      id = R.id.momentsPictureIv;
      RoundImageView momentsPictureIv = (RoundImageView) b3.c_2.a(rootView, id);
      if (momentsPictureIv == null) {
        break missingId;
      }

      id = R.id.momentsTimeAgoTv;
      TextView momentsTimeAgoTv = (TextView) b3.c_2.a(rootView, id);
      if (momentsTimeAgoTv == null) {
        break missingId;
      }

      id = R.id.momentsVideoIv;
      ImageView momentsVideoIv = (ImageView) b3.c_2.a(rootView, id);
      if (momentsVideoIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) b3.c_2.a(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = (TextView) b3.c_2.a(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = (TextView) b3.c_2.a(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.svip_iv;
      ImageView svipIv = (ImageView) b3.c_2.a(rootView, id);
      if (svipIv == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      LinearLayout tagsLl = (LinearLayout) b3.c_2.a(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.userInfo;
      RelativeLayout userInfo = (RelativeLayout) b3.c_2.a(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = (LinearLayout) b3.c_2.a(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Any other root type throws ClassCastException
      // here, not the missing-view error.
      return new ItemMomentsRemindBinding((LinearLayout) rootView, avatar, descTv, goddess,
          momentsContentTv, momentsInfo, momentsPictureIv, momentsTimeAgoTv, momentsVideoIv,
          nameTv, occupation, realMan, svipIv, tagsLl, userInfo, userLayout);
    }
    // id still names the view that failed, because each step sets id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
