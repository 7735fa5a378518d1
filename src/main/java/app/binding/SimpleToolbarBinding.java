/*
 * Binds simple_toolbar, a FrameLayout root with back and right ImageViews, a right-button TextView
 * and a title TextView. bind looks those four up by id in order and throws naming the first
 * missing one. The content field is not looked up; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

/**
 * ViewBinding for {@code simple_toolbar}
 *
 * @noinspection ALL
 */
public final class SimpleToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView rightBtnText;

  /**
   * Same object as rootView, not a child, so views added to content are added to the toolbar root.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView titleText;

  public SimpleToolbarBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView backIv,
      @NonNull final ImageView rightBtn, @NonNull final TextView rightBtnText,
      @NonNull final FrameLayout content, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightBtn = rightBtn;
    this.rightBtnText = rightBtnText;
    this.content = content;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    final View root = inflater.inflate(R.layout.simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleToolbarBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_iv;
      final ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.right_btn;
      final ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_btn_text;
      final TextView rightBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnText == null) {
        break missingId;
      }

      // content is taken from the root by a cast rather than by an id lookup. This cast runs
      // before title_tv is checked, so a root that is not a FrameLayout throws ClassCastException
      // even when title_tv is missing.
      final FrameLayout content = (FrameLayout) rootView;

      id = R.id.title_tv;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SimpleToolbarBinding((FrameLayout) rootView, backIv, rightBtn, rightBtnText,
          content, titleText);
    }
    // Reached only by a break. For example, a missing right_btn leaves id at R.id.right_btn, so
    // right_btn_text and title_tv are never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
