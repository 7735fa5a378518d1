/*
 * Binds the invite_poster_fragment_bottom_sheet layout: a RelativeLayout root containing a cancel
 * label, a CardView, three LinearLayout rows named chat, circle and download, two ImageViews named
 * img and qrcode, and an inner RelativeLayout named shareView. Both inflate overloads inflate
 * detached, optionally attach, and end in bind, which resolves all eight children in a fixed
 * order. A binding is only created when every child was found; the first missing one ends the
 * search with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class InvitePosterBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final LinearLayout circle;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView qrcode;

  /**
   * A RelativeLayout nested inside the root, found by its own id and distinct from rootView.
   */
  @NonNull
  public final RelativeLayout shareView;

  public InvitePosterBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull CardView cardView, @NonNull LinearLayout chat, @NonNull LinearLayout circle,
      @NonNull LinearLayout download, @NonNull ImageView img, @NonNull ImageView qrcode,
      @NonNull RelativeLayout shareView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardView = cardView;
    this.chat = chat;
    this.circle = circle;
    this.download = download;
    this.img = img;
    this.qrcode = qrcode;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitePosterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitePosterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_poster_fragment_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitePosterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, which is what lets the code after this block
    // report which view was absent.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The field is cardView while the resource id is cardview; the id must match the layout
      // file, not the field name.
      id = R.id.cardview;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.circle;
      LinearLayout circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.shareView;
      RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new InvitePosterBottomSheetBinding((RelativeLayout) rootView, cancel, cardView, chat,
          circle, download, img, qrcode, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
