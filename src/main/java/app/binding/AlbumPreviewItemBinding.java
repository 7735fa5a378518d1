/*
 * Binds the fragment_album_preview_item layout: a RelativeLayout root holding a video button, a
 * delete label, a LVCircularRing and a SmoothImageView. inflate always inflates without attaching,
 * then optionally adds the root to the parent and hands it to bind. bind looks up the four
 * children in a fixed order and either returns a binding with all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.previewlibrary.wight.SmoothImageView;
import com.wq.bdxq.R;

public final class AlbumPreviewItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LVCircularRing loading;

  @NonNull
  public final SmoothImageView photoView;

  /**
   * Refers to the same object as rootView; both fields are set from the one root passed to bind.
   */
  @NonNull
  public final RelativeLayout container;

  public AlbumPreviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnVideo,
      @NonNull TextView delete, @NonNull LVCircularRing loading,
      @NonNull SmoothImageView photoView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.btnVideo = btnVideo;
    this.delete = delete;
    this.loading = loading;
    this.photoView = photoView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_album_preview_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id at the
    // failing view; e.g. if btnVideo and delete exist but loading does not, the message names the
    // loading id and photoView is never searched.
    missingId: {
      id = R.id.btnVideo;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.loading;
      LVCircularRing loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.photoView;
      SmoothImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      RelativeLayout container = (RelativeLayout) rootView;

      return new AlbumPreviewItemBinding((RelativeLayout) rootView, btnVideo, delete, loading,
          photoView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
