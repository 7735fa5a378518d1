/*
 * Wraps the view_login_top_info layout: a RelativeLayout root holding two ImageViews, backIv and
 * icon, and a TextView, text. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and stores the results in final fields, so
 * callers can reach the views without repeated lookups. If any child is absent, bind stops and
 * throws an exception that names that child.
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

import com.wq.bdxq.R;

public final class LoginTopInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public LoginTopInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout parameters, and attaching is left to
    // addView. When attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_login_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTopInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried most recently. When a lookup returns null, the break therefore
    // exits with the id of the missing view, and its resource name goes into the exception
    // message.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      // bind can be called on any existing view, not only on one returned by inflate.
      return new LoginTopInfoBinding((RelativeLayout) rootView, backIv, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
