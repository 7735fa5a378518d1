/*
 * Binds the boot login layout to typed view references. inflate builds the view tree, bind finds
 * the one required text view under the root, and the constructor stores both in final fields, so
 * callers read fields instead of repeating id lookups. If the view is missing, bind throws a
 * NullPointerException naming its resource id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wq.bdxq.R;

public final class ActivityBootLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loginTv;

  public ActivityBootLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginTv) {
    this.rootView = rootView;
    this.loginTv = loginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params for the root without attaching it, and
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_boot_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_tv;
      TextView loginTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      return new ActivityBootLoginBinding((ConstraintLayout) rootView, loginTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
