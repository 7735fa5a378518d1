package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

/**
 * Holds the nine views of item_userinfo, each set once in the constructor.
 */
public final class ItemUserinfoBinding implements b3.b_2 {
  /**
   * rootview
   */
  @d.i0_2
  public final LinearLayout root;

  @d.i0_2
  public final RoundImageView avatar;

  @d.i0_2
  public final ImageView goddess;

  @d.i0_2
  public final TextView nameTv;

  @d.i0_2
  public final TextView occupationTv;

  @d.i0_2
  public final TextView realMan;

  @d.i0_2
  public final ImageView svipIv;

  @d.i0_2
  public final LinearLayout tagsLl;

  @d.i0_2
  public final TextView titleTv;

  public ItemUserinfoBinding(@d.i0_2 LinearLayout root, @d.i0_2 RoundImageView avatar,
      @d.i0_2 ImageView goddess, @d.i0_2 TextView nameTv, @d.i0_2 TextView occupationTv,
      @d.i0_2 TextView realMan, @d.i0_2 ImageView svipIv, @d.i0_2 LinearLayout tagsLl,
      @d.i0_2 TextView titleTv) {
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
  @d.i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static ItemUserinfoBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ItemUserinfoBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is what bind casts to LinearLayout. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first lookup that returns null, in the order avatar, goddess, name_tv,
   * occupationTv, real_man, svip_iv, tags_ll, title_tv. Later missing views go unreported.
   */
  @d.i0_2
  public static ItemUserinfoBinding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = (RoundImageView) b3.c_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = (ImageView) b3.c_2.a(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) b3.c_2.a(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.occupationTv;
      TextView occupationTv = (TextView) b3.c_2.a(rootView, id);
      if (occupationTv == null) {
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

      id = R.id.title_tv;
      TextView titleTv = (TextView) b3.c_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this throws ClassCastException instead of the
      // missing-view error.
      return new ItemUserinfoBinding((LinearLayout) rootView, avatar, goddess, nameTv, occupationTv,
          realMan, svipIv, tagsLl, titleTv);
    }
    // id holds the last id looked up, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
