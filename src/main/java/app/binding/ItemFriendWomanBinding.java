/*
 * Holds typed references to the child views of one list item layout, item_friend_woman, so an
 * adapter can fill a row without searching for views each time. inflate creates the row from the
 * layout, optionally attaches it, and delegates to bind. bind looks up thirteen children below the
 * root in a fixed order and stops at the first absent one. A successful bind yields an instance
 * whose fields are all non-null and never change. A failed bind throws with that child's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.like.LikeButton;
import com.wq.bdxq.R;

public final class ItemFriendWomanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumLl;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView goddess;

  /**
   * Unlike the other fields this is a LikeButton from the com.like library, so the XML element
   * with id heart_iv must be that class or a subclass.
   */
  @NonNull
  public final LikeButton heartIv;

  @NonNull
  public final TextView imgCount;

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
  public final FrameLayout wechatLl;

  /**
   * Arguments must follow the same order as the fields; several share a type (ImageView,
   * TextView), so swapping two would still compile but wire the wrong views.
   */
  public ItemFriendWomanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout albumLl,
      @NonNull ImageView chatIv, @NonNull ImageView coverIv, @NonNull TextView descTv,
      @NonNull ImageView goddess, @NonNull LikeButton heartIv, @NonNull TextView imgCount,
      @NonNull TextView nameTv, @NonNull TextView occupation, @NonNull TextView realMan,
      @NonNull ImageView svipIv, @NonNull LinearLayout tagsLl, @NonNull FrameLayout wechatLl) {
    this.rootView = rootView;
    this.albumLl = albumLl;
    this.chatIv = chatIv;
    this.coverIv = coverIv;
    this.descTv = descTv;
    this.goddess = goddess;
    this.heartIv = heartIv;
    this.imgCount = imgCount;
    this.nameTv = nameTv;
    this.occupation = occupation;
    this.realMan = realMan;
    this.svipIv = svipIv;
    this.tagsLl = tagsLl;
    this.wechatLl = wechatLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendWomanBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits cases where the caller attaches the row itself, such as returning it from an adapter's
    // view creation; the root then has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent, while the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_friend_woman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendWomanBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.album_ll;
      LinearLayout albumLl = ViewBindings.findChildViewById(rootView, id);
      if (albumLl == null) {
        break missingId;
      }

      id = R.id.chat_iv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goddess;
      ImageView goddess = ViewBindings.findChildViewById(rootView, id);
      if (goddess == null) {
        break missingId;
      }

      id = R.id.heart_iv;
      // findChildViewById returns its generic type through an unchecked cast, so if heart_iv is a
      // plain ImageView in the XML the ClassCastException appears at this assignment.
      LikeButton heartIv = ViewBindings.findChildViewById(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.real_man;
      TextView realMan = ViewBindings.findChildViewById(rootView, id);
      if (realMan == null) {
        break missingId;
      }

      id = R.id.svip_iv;
      ImageView svipIv = ViewBindings.findChildViewById(rootView, id);
      if (svipIv == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      LinearLayout tagsLl = ViewBindings.findChildViewById(rootView, id);
      if (tagsLl == null) {
        break missingId;
      }

      id = R.id.wechat_ll;
      FrameLayout wechatLl = ViewBindings.findChildViewById(rootView, id);
      if (wechatLl == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a LinearLayout or this
      // cast throws.
      return new ItemFriendWomanBinding((LinearLayout) rootView, albumLl, chatIv, coverIv, descTv,
          goddess, heartIv, imgCount, nameTv, occupation, realMan, svipIv, tagsLl, wechatLl);
    }
    // When several views are missing only the first in lookup order is reported, e.g. if both
    // cover_iv and tags_ll are gone the message names cover_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
