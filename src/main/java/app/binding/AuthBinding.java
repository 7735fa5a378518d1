/*
 * Binds the views of the activity_auth layout, two TextViews and an included toolbar, to typed
 * final fields. Either inflate overload builds the tree and hands its root to bind. bind resolves
 * each id in a fixed order and builds the binding only when all are found, throwing otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class AuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRealZuth;

  @NonNull
  public final TextView btnZhiyeZuth;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  public AuthBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRealZuth,
      @NonNull TextView btnZhiyeZuth, @NonNull SimpleToolbarBinding simpleToolbar) {
    this.rootView = rootView;
    this.btnRealZuth = btnRealZuth;
    this.btnZhiyeZuth = btnZhiyeZuth;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is attached by the explicit
    // addView, which throws NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_real_zuth;
      TextView btnRealZuth = ViewBindings.findChildViewById(rootView, id);
      if (btnRealZuth == null) {
        break missingId;
      }

      id = R.id.btn_zhiye_zuth;
      TextView btnZhiyeZuth = ViewBindings.findChildViewById(rootView, id);
      if (btnZhiyeZuth == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Any exception thrown while binding the included toolbar propagates out of this method
      // instead of reaching the missing-id report.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      return new AuthBinding((LinearLayout) rootView, btnRealZuth, btnZhiyeZuth,
          binding_simpleToolbar);
    }
    // Only reached via break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
