/*
 * Binds the custom_message_type2 layout: a LinearLayout root and thirteen child views made up of
 * text views, image views and LinearLayout or FrameLayout containers. inflate creates the tree,
 * optionally adds it to a parent, and hands it to bind. bind resolves the thirteen children by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * Every field is set once in the constructor and never reassigned.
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
import com.wq.bdxq.R;

/**
 * ViewBinding for {@code custom_message_type2}
 *
 * @noinspection ALL
 */
public final class CustomMessageType2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView goddessImage;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView occupationText;

  @NonNull
  public final TextView realManText;

  @NonNull
  public final ImageView svipImage;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout userCard;

  /**
   * Unlike the other containers this one is a FrameLayout. A view of another type under
   * R.id.wechat_ll causes a ClassCastException at its assignment in bind.
   */
  @NonNull
  public final FrameLayout wechatLayout;

  public CustomMessageType2Binding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout albumLayout, @NonNull final ImageView coverImage,
      @NonNull final TextView descText, @NonNull final ImageView goddessImage,
      @NonNull final TextView imgCount, @NonNull final TextView messageText,
      @NonNull final TextView nameText, @NonNull final TextView occupationText,
      @NonNull final TextView realManText, @NonNull final ImageView svipImage,
      @NonNull final LinearLayout tagsLayout, @NonNull final LinearLayout userCard,
      @NonNull final FrameLayout wechatLayout) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.coverImage = coverImage;
    this.descText = descText;
    this.goddessImage = goddessImage;
    this.imgCount = imgCount;
    this.messageText = messageText;
    this.nameText = nameText;
    this.occupationText = occupationText;
    this.realManText = realManText;
    this.svipImage = svipImage;
    this.tagsLayout = tagsLayout;
    this.userCard = userCard;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the view is returned detached, and its layout params are not
   * derived from any container.
   */
  @NonNull
  public static CustomMessageType2Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageType2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater always gets attachToRoot false and attaching is done separately, so the
    // returned root is the layout's own root rather than the parent. A null parent with
    // attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.custom_message_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageType2Binding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if album_ll and cover_iv are found but desc_tv is not, id still holds R.id.desc_tv
    // when the break fires. The exception then names desc_tv even if later views are missing too.
    missingId: {
      id = R.id.album_ll;
      final LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      final ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      final TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.goddess;
      final ImageView goddessImage = ViewBindings.findChildViewById(rootView, id);
      if (goddessImage == null) {
        break missingId;
      }

      id = R.id.img_count;
      final TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      // Looked up only among the root's descendants; the search does not match the root's own id.
      id = R.id.message;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.occupation;
      final TextView occupationText = ViewBindings.findChildViewById(rootView, id);
      if (occupationText == null) {
        break missingId;
      }

      id = R.id.real_man;
      final TextView realManText = ViewBindings.findChildViewById(rootView, id);
      if (realManText == null) {
        break missingId;
      }

      id = R.id.svip_iv;
      final ImageView svipImage = ViewBindings.findChildViewById(rootView, id);
      if (svipImage == null) {
        break missingId;
      }

      id = R.id.tags_ll;
      final LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.user_card;
      final LinearLayout userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.wechat_ll;
      final FrameLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout. A view of another type throws
      // ClassCastException here, after every child was found.
      return new CustomMessageType2Binding((LinearLayout) rootView, albumLayout, coverImage,
          descText, goddessImage, imgCount, messageText, nameText, occupationText, realManText,
          svipImage, tagsLayout, userCard, wechatLayout);
    }
    // Reached only through a break, when one lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
