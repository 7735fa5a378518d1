/*
 * Binds the views of the item_friend_list layout to eighteen typed final fields, the LinearLayout
 * root plus seventeen children. inflate builds the tree, using the parent only for layout params,
 * and passes the root to bind. bind looks up each child by id in a fixed order and constructs the
 * binding only after every lookup succeeds. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that id, so no partly bound instance is created.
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
import com.wq.bdxq.widgets.DrawableTextView;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class FriendListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout albumLl;

  @NonNull
  public final ImageView goddess;

  @NonNull
  public final DrawableTextView howfar;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final DrawableTextView manpay;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newpersion;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final DrawableTextView online;

  @NonNull
  public final TextView realMan;

  @NonNull
  public final TextView stature;

  @NonNull
  public final ImageView svipIv;

  @NonNull
  public final LinearLayout tagsLl;

  @NonNull
  public final TextView timeCountTips;

  @NonNull
  public final TextView toChat;

  /**
   * The constructor performs no null checks of its own; bind supplies arguments only after each
   * one was found.
   */
  public FriendListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull LinearLayout albumLl, @NonNull ImageView goddess, @NonNull DrawableTextView howfar,
      @NonNull RoundImageView icon, @NonNull TextView imgCount, @NonNull DrawableTextView manpay,
      @NonNull TextView name, @NonNull TextView newpersion, @NonNull TextView occupation,
      @NonNull DrawableTextView online, @NonNull TextView realMan, @NonNull TextView stature,
      @NonNull ImageView svipIv, @NonNull LinearLayout tagsLl, @NonNull TextView timeCountTips,
      @NonNull TextView toChat) {
    this.rootView = rootView;
    this.age = age;
    this.albumLl = albumLl;
    this.goddess = goddess;
    this.howfar = howfar;
    this.icon = icon;
    this.imgCount = imgCount;
    this.manpay = manpay;
    this.name = name;
    this.newpersion = newpersion;
    this.occupation = occupation;
    this.online = online;
    this.realMan = realMan;
    this.stature = stature;
    this.svipIv = svipIv;
    this.tagsLl = tagsLl;
    this.timeCountTips = timeCountTips;
    this.toChat = toChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached by the addView below
    // instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListItemBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // Each step writes id before its lookup so that, after a break, the message names exactly
      // the id whose lookup returned null.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.album_ll;
      LinearLayout albumLl = ViewBindings.findChildViewById(rootView, id);
      if (albumLl == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.howfar;
      // The generic lookup result is cast at this assignment, so a view of another class under
      // this id would fail here with ClassCastException rather than being reported as missing.
      DrawableTextView howfar = ViewBindings.findChildViewById(rootView, id);
      if (howfar == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.manpay;
      DrawableTextView manpay = ViewBindings.findChildViewById(rootView, id);
      if (manpay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newpersion;
      TextView newpersion = ViewBindings.findChildViewById(rootView, id);
      if (newpersion == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.online;
      DrawableTextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = ViewBindings.findChildViewById(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.stature;
      TextView stature = ViewBindings.findChildViewById(rootView, id);
      if (stature == null) {
        break missingId;
      }

      id = R.id.svipIv;
      ImageView svipIv = ViewBindings.findChildViewById(rootView, id);
      if (svipIv == null) {
        break missingId;
      }

      // Lookup order matters only for error reporting: if several ids are missing, the first in
      // this sequence is the one named.
      id = R.id.tags_ll;
      LinearLayout tagsLl = ViewBindings.findChildViewById(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.timeCountTips;
      TextView timeCountTips = ViewBindings.findChildViewById(rootView, id);
      if (timeCountTips == null) {
        break missingId;
      }

      id = R.id.to_chat;
      TextView toChat = ViewBindings.findChildViewById(rootView, id);
      if (toChat == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new FriendListItemBinding((LinearLayout) rootView, age, albumLl, goddess, howfar, icon,
          imgCount, manpay, name, newpersion, occupation, online, realMan, stature, svipIv, tagsLl,
          timeCountTips, toChat);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
