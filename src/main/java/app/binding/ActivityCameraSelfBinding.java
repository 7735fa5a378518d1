/*
 * Binds the self-camera layout, a RelativeLayout root holding three ImageView buttons, a bottom
 * operate container, a camera PreviewView and a result ImageView. inflate builds the tree and
 * hands it to bind. bind looks up the six children in a fixed order and stops at the first one
 * that is absent. On success the constructor stores every view in a final field, so each view is
 * found only once per inflation.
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
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;

import com.wq.bdxq.R;

public final class ActivityCameraSelfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView btnRetake;

  @NonNull
  public final ImageView btnTakePicture;

  @NonNull
  public final RelativeLayout viewBottomOperate;

  @NonNull
  public final PreviewView viewPreview;

  @NonNull
  public final ImageView viewResult;

  public ActivityCameraSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnOk, @NonNull ImageView btnRetake,
      @NonNull ImageView btnTakePicture, @NonNull RelativeLayout viewBottomOperate,
      @NonNull PreviewView viewPreview, @NonNull ImageView viewResult) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnRetake = btnRetake;
    this.btnTakePicture = btnTakePicture;
    this.viewBottomOperate = viewBottomOperate;
    this.viewPreview = viewPreview;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout params; addView then attaches
    // it when asked, which means parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSelfBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed; for
    // example, if btn_retake is absent, id equals R.id.btn_retake and the message names it, even
    // though btn_ok was found.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // The cast throws ClassCastException, not the NullPointerException below, if the view with
      // this id exists but is not an ImageView.
      ImageView btnOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      ImageView btnRetake = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      ImageView btnTakePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.view_bottom_operate;
      RelativeLayout viewBottomOperate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBottomOperate == null) {
        break missingId;
      }

      id = R.id.view_preview;
      PreviewView viewPreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      id = R.id.view_result;
      ImageView viewResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      return new ActivityCameraSelfBinding((RelativeLayout) rootView, btnOk, btnRetake,
          btnTakePicture, viewBottomOperate, viewPreview, viewResult);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // message readable; it throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
