package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.NineGridView;
import com.wq.bdxq.widgets.roundView.RoundImageView;

/**
 * Holds direct references to the views of the item_moments layout so callers need no repeated
 * lookups. Every field is assigned once in the constructor and never reassigned.
 */
public final class ItemMomentsBinding implements b3.b_2 {
  @d.i0_2
  public final LinearLayout rootView;

  @d.i0_2
  public final RoundImageView avatar;

  @d.i0_2
  public final View bottomLine;

  @d.i0_2
  public final ImageView chatIv;

  @d.i0_2
  public final TextView chatTv;

  @d.i0_2
  public final TextView content;

  @d.i0_2
  public final TextView descTv;

  @d.i0_2
  public final ImageView goddess;

  @d.i0_2
  public final ImageView likeIv;

  @d.i0_2
  public final TextView likeTv;

  @d.i0_2
  public final ImageView more;

  @d.i0_2
  public final TextView nameTv;

  @d.i0_2
  public final TextView occupation;

  @d.i0_2
  public final TextView offical;

  @d.i0_2
  public final NineGridView picture;

  @d.i0_2
  public final TextView realMan;

  @d.i0_2
  public final ImageView sexIv;

  @d.i0_2
  public final TextView state;

  @d.i0_2
  public final TextView subDescTv;

  @d.i0_2
  public final ImageView svipIv;

  @d.i0_2
  public final LinearLayout tagsLl;

  @d.i0_2
  public final LinearLayout userLayout;

  /**
   * Takes views that are already resolved. bind is the path that checks each one exists before
   * calling this.
   */
  public ItemMomentsBinding(@d.i0_2 LinearLayout rootView, @d.i0_2 RoundImageView avatar,
      @d.i0_2 View bottomLine, @d.i0_2 ImageView chatIv, @d.i0_2 TextView chatTv,
      @d.i0_2 TextView content, @d.i0_2 TextView descTv, @d.i0_2 ImageView goddess,
      @d.i0_2 ImageView likeIv, @d.i0_2 TextView likeTv, @d.i0_2 ImageView more,
      @d.i0_2 TextView nameTv, @d.i0_2 TextView occupation, @d.i0_2 TextView offical,
      @d.i0_2 NineGridView picture, @d.i0_2 TextView realMan, @d.i0_2 ImageView sexIv,
      @d.i0_2 TextView state, @d.i0_2 TextView subDescTv, @d.i0_2 ImageView svipIv,
      @d.i0_2 LinearLayout tagsLl, @d.i0_2 LinearLayout userLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomLine = bottomLine;
    this.chatIv = chatIv;
    this.chatTv = chatTv;
    this.content = content;
    this.descTv = descTv;
    this.goddess = goddess;
    this.likeIv = likeIv;
    this.likeTv = likeTv;
    this.more = more;
    this.nameTv = nameTv;
    this.occupation = occupation;
    this.offical = offical;
    this.picture = picture;
    this.realMan = realMan;
    this.sexIv = sexIv;
    this.state = state;
    this.subDescTv = subDescTv;
    this.svipIv = svipIv;
    this.tagsLl = tagsLl;
    this.userLayout = userLayout;
  }

  @Override
  @d.i0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @d.i0_2
  public static ItemMomentsBinding inflate(@d.i0_2 LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ItemMomentsBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but
    // attaching is always done by hand below. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ItemMomentsBinding bind(@d.i0_2 View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves it set,
    // so the message after the block names exactly that view. Only the first missing view in the
    // order below is reported.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = (RoundImageView) b3.c_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      // Kept as a plain View, so the layout may use any view type for this id.
      View bottomLine = b3.c_2.a(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.chat_iv;
      ImageView chatIv = (ImageView) b3.c_2.a(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.chat_tv;
      TextView chatTv = (TextView) b3.c_2.a(rootView, id);
      if (chatTv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) b3.c_2.a(rootView, id);
      if (content == null) {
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

      id = R.id.like_iv;
      ImageView likeIv = (ImageView) b3.c_2.a(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = (TextView) b3.c_2.a(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) b3.c_2.a(rootView, id);
      if (more == null) {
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

      id = R.id.offical;
      TextView offical = (TextView) b3.c_2.a(rootView, id);
      if (offical == null) {
        break missingId;
      }

      id = R.id.picture;
      NineGridView picture = (NineGridView) b3.c_2.a(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = (TextView) b3.c_2.a(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = (ImageView) b3.c_2.a(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) b3.c_2.a(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subDesc_tv;
      TextView subDescTv = (TextView) b3.c_2.a(rootView, id);
      if (subDescTv == null) {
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

      id = R.id.userLayout;
      LinearLayout userLayout = (LinearLayout) b3.c_2.a(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemMomentsBinding((LinearLayout) rootView, avatar, bottomLine, chatIv, chatTv,
          content, descTv, goddess, likeIv, likeTv, more, nameTv, occupation, offical, picture,
          realMan, sexIv, state, subDescTv, svipIv, tagsLl, userLayout);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
