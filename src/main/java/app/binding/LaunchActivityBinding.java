/*
 * Binds activity_launch, whose ConstraintLayout root holds an app icon ImageView and a title
 * TextView. inflate builds the tree and passes it to bind. bind looks up app_icon, then app_title,
 * and throws naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

/**
 * ViewBinding for {@code activity_launch}
 *
 * @noinspection ALL
 */
public final class LaunchActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  public LaunchActivityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView appIcon, @NonNull final TextView appTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since attaching is done here
    // rather than by the inflater.
    final View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchActivityBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // If both views are missing, only app_icon is reported, because the first failed lookup breaks
    // out before app_title is tried.
    missingId: {
      id = R.id.app_icon;
      final ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_title;
      final TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new LaunchActivityBinding((ConstraintLayout) rootView, appIcon, appTitle);
    }
    // Turns the integer id into its resource name so the error is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
