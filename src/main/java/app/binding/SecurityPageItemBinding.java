/*
 * Binds fragment_security_page_item, a RelativeLayout root with one ImageView under banner_image.
 * inflate builds the tree and hands it to bind. bind returns the binding, or throws
 * NullPointerException naming banner_image when the image is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

/**
 * ViewBinding for {@code fragment_security_page_item}
 *
 * @noinspection ALL
 */
public final class SecurityPageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  public SecurityPageItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityPageItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityPageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, when given, only supplies layout params. addView below attaches the root, and it
    // fails on a null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_security_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityPageItemBinding bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.banner_image;
      // Searches the root's descendants, never the root itself, so the root cannot stand in for
      // the image.
      final ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even though the image
      // was found.
      return new SecurityPageItemBinding((RelativeLayout) rootView, bannerImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
