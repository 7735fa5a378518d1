/*
 * Binds fragment_select_user_icon: a FrameLayout root with cancel and select-image text, man and
 * woman LinearLayouts, and a plain View under space. Callers inflate the layout, attaching it to a
 * parent if asked, or bind an existing tree. bind resolves the five children in order and throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

/**
 * ViewBinding for {@code fragment_select_user_icon}
 *
 * @noinspection ALL
 */
public final class SelectUserIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout manLayout;

  @NonNull
  public final LinearLayout womanLayout;

  @NonNull
  public final TextView selectImgText;

  /**
   * Typed as a plain View, so any view class under R.id.space satisfies bind.
   */
  @NonNull
  public final View spaceView;

  public SelectUserIconBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView cancelText, @NonNull final LinearLayout manLayout,
      @NonNull final LinearLayout womanLayout, @NonNull final TextView selectImgText,
      @NonNull final View spaceView) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.manLayout = manLayout;
    this.womanLayout = womanLayout;
    this.selectImgText = selectImgText;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUserIconBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserIconBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching keeps the returned root the layout's own FrameLayout.
    // attachToParent true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.fragment_select_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUserIconBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if ll_man is found but ll_woman is not, id holds R.id.ll_woman at the break and the
    // message names ll_woman, whether or not selectImg_tv and space exist.
    missingId: {
      id = R.id.cancel_tv;
      final TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.ll_man;
      final LinearLayout manLayout = ViewBindings.findChildViewById(rootView, id);
      if (manLayout == null) {
        break missingId;
      }

      id = R.id.ll_woman;
      final LinearLayout womanLayout = ViewBindings.findChildViewById(rootView, id);
      if (womanLayout == null) {
        break missingId;
      }

      id = R.id.selectImg_tv;
      final TextView selectImgText = ViewBindings.findChildViewById(rootView, id);
      if (selectImgText == null) {
        break missingId;
      }

      id = R.id.space;
      final View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException when the layout root has another
      // type.
      return new SelectUserIconBinding((FrameLayout) rootView, cancelText, manLayout, womanLayout,
          selectImgText, spaceView);
    }
    // Only reached through a break, so id is the first lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
