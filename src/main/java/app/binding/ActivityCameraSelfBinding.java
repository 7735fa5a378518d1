package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;

import com.wq.bdxq.R;

/**
 * Binding for activity_camera_self: a CameraX PreviewView, an ImageView for the result, and three
 * image buttons alongside a bottom RelativeLayout.
 */
public final class ActivityCameraSelfBinding implements b3.b_2 {
  @d.i0_2
  public final RelativeLayout rootView;

  @d.i0_2
  public final ImageView btnOk;

  @d.i0_2
  public final ImageView btnRetake;

  @d.i0_2
  public final ImageView btnTakePicture;

  @d.i0_2
  public final RelativeLayout viewBottomOperate;

  @d.i0_2
  public final PreviewView viewPreview;

  @d.i0_2
  public final ImageView viewResult;

  public ActivityCameraSelfBinding(@d.i0_2 RelativeLayout rootView,
      @d.i0_2 ImageView btnOk, @d.i0_2 ImageView btnRetake,
      @d.i0_2 ImageView btnTakePicture, @d.i0_2 RelativeLayout viewBottomOperate,
      @d.i0_2 PreviewView viewPreview, @d.i0_2 ImageView viewResult) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnRetake = btnRetake;
    this.btnTakePicture = btnTakePicture;
    this.viewBottomOperate = viewBottomOperate;
    this.viewPreview = viewPreview;
    this.viewResult = viewResult;
  }

  @Override
  @d.i0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @d.i0_2
  public static ActivityCameraSelfBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ActivityCameraSelfBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done manually below. Passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ActivityCameraSelfBinding bind(@d.i0_2 View rootView) {
    // Each lookup sets id first, so after a null result the message after the block names the
    // missing view. The order here only decides which absent view is reported first.
    int id;
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = (ImageView) b3.c_2.a(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      ImageView btnRetake = (ImageView) b3.c_2.a(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      ImageView btnTakePicture = (ImageView) b3.c_2.a(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.view_bottom_operate;
      RelativeLayout viewBottomOperate = (RelativeLayout) b3.c_2.a(rootView, id);
      if (viewBottomOperate == null) {
        break missingId;
      }

      id = R.id.view_preview;
      PreviewView viewPreview = (PreviewView) b3.c_2.a(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      id = R.id.view_result;
      ImageView viewResult = (ImageView) b3.c_2.a(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityCameraSelfBinding((RelativeLayout) rootView, btnOk, btnRetake,
          btnTakePicture, viewBottomOperate, viewPreview, viewResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
