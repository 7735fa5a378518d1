/*
 * Binds one moments list item, a LinearLayout root holding 21 child views: avatar, name,
 * description, tag and status texts, like and chat icons with counts, a NineGridView of pictures,
 * and several badge images. inflate builds the tree and passes it to bind. bind looks up every
 * child in a fixed order and stops at the first one that is absent. The constructor stores them
 * all in final fields, so an adapter can fill an item without further id lookups.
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
import com.wq.bdxq.widgets.NineGridView;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class ItemMomentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Held as a plain View, so any view type declared with this id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final TextView chatTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView offical;

  /**
   * NineGridView is a custom widget, so the layout must declare it or a subclass for bind's cast
   * to succeed.
   */
  @NonNull
  public final NineGridView picture;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView subDescTv;

  @NonNull
  public final ImageView svipIv;

  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final LinearLayout userLayout;

  public ItemMomentsBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull View bottomLine, @NonNull ImageView chatIv, @NonNull TextView chatTv,
      @NonNull TextView content, @NonNull TextView descTv, @NonNull ImageView goddess,
      @NonNull ImageView likeIv, @NonNull TextView likeTv, @NonNull ImageView more,
      @NonNull TextView nameTv, @NonNull TextView occupation, @NonNull TextView offical,
      @NonNull NineGridView picture, @NonNull TextView realMan, @NonNull ImageView sexIv,
      @NonNull TextView state, @NonNull TextView subDescTv, @NonNull ImageView svipIv,
      @NonNull LinearLayout tagsLl, @NonNull LinearLayout userLayout) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container; list adapters
   * need the three-argument form with the list as parent and false.
   */
  @NonNull
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; addView attaches it only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsBinding bind(@NonNull View rootView) {
    // Lookups run in field order; for example, if only like_tv is missing, the first eight
    // succeed, the ninth breaks the block, and id holds R.id.like_tv for the message.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      // No cast, unlike the other lookups, so a missing view is the only failure possible here.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.chat_iv;
      ImageView chatIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.chat_tv;
      TextView chatTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTv == null) {
        break missingId;
      }

      id = R.id.content;
      // The content id is cast to TextView in this layout, while other layouts bind the same id
      // name to a LinearLayout; each cast follows its own layout.
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.like_iv;
      ImageView likeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.offical;
      TextView offical = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offical == null) {
        break missingId;
      }

      id = R.id.picture;
      // The cast needs the layout to declare a NineGridView, or it throws ClassCastException.
      NineGridView picture = (NineGridView) ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subDesc_tv;
      TextView subDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subDescTv == null) {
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

      id = R.id.userLayout;
      LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Many arguments share the TextView or ImageView type, so two swapped arguments would still
      // compile but put views in the wrong fields; the order must match the constructor's
      // parameters.
      return new ItemMomentsBinding((LinearLayout) rootView, avatar, bottomLine, chatIv, chatTv,
          content, descTv, goddess, likeIv, likeTv, more, nameTv, occupation, offical, picture,
          realMan, sexIv, state, subDescTv, svipIv, tagsLl, userLayout);
    }
    // Turns the failing id into its resource name, so the message identifies which of the 21 views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
