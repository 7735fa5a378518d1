package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wq.bdxq.R;

/**
 * Binding for activity_boot_login, whose only required child is login_tv.
 */
public final class ActivityBootLoginBinding implements b3.b_2 {
  @d.i0_2
  public final ConstraintLayout rootView;

  @d.i0_2
  public final TextView loginTv;

  public ActivityBootLoginBinding(@d.i0_2 ConstraintLayout rootView,
      @d.i0_2 TextView loginTv) {
    this.rootView = rootView;
    this.loginTv = loginTv;
  }

  @Override
  @d.i0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d.i0_2
  public static ActivityBootLoginBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ActivityBootLoginBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_boot_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ActivityBootLoginBinding bind(@d.i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.login_tv;
      TextView loginTv = (TextView) b3.c_2.a(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ActivityBootLoginBinding((ConstraintLayout) rootView, loginTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
