/*
 * Binds the activity_video_preview layout: a FrameLayout root, an ImageView and a JzvdStd video
 * view. inflate builds the tree and passes it to bind, which requires both children and throws
 * with the missing id's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView backIv;

  /**
   * Held as the concrete JzvdStd type, so bind fails with ClassCastException if jz_video names
   * some other view class.
   */
  @NonNull
  public final JzvdStd jzVideo;

  public VideoPreviewBinding(@NonNull FrameLayout root, @NonNull ImageView backIv,
      @NonNull JzvdStd jzVideo) {
    this.root = root;
    this.backIv = backIv;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params here; attachment waits for addView.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      // Both children were found, so the FrameLayout cast of rootView is the last step that can
      // fail.
      return new VideoPreviewBinding((FrameLayout) rootView, backIv, jzVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
