package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.VerificationCodeEditText;

/**
 * Holds the views of activity_yonger_setting. The code input is a VerificationCodeEditText and the
 * toolbar is a nested binding.
 */
public final class ActivityYongerSettingBinding implements b3.b_2 {
  /**
   * Rootview
   */
  @d.i0_2
  public final LinearLayout root;

  @d.i0_2
  public final TextView descTv;

  @d.i0_2
  public final VerificationCodeEditText etVerification;

  @d.i0_2
  public final TextView forgetPass;

  @d.i0_2
  public final TextView nextButton;

  @d.i0_2
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityYongerSettingBinding(@d.i0_2 LinearLayout root, @d.i0_2 TextView descTv,
      @d.i0_2 VerificationCodeEditText etVerification, @d.i0_2 TextView forgetPass,
      @d.i0_2 TextView nextButton, @d.i0_2 SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.descTv = descTv;
    this.etVerification = etVerification;
    this.forgetPass = forgetPass;
    this.nextButton = nextButton;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @d.i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static ActivityYongerSettingBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ActivityYongerSettingBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is returned and bound. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_yonger_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ActivityYongerSettingBinding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = (TextView) b3.c_2.a(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.et_verification;
      // A plain EditText under et_verification fails this cast with ClassCastException, not with
      // the missing-view message.
      VerificationCodeEditText etVerification = (VerificationCodeEditText) b3.c_2.a(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.forget_pass;
      TextView forgetPass = (TextView) b3.c_2.a(rootView, id);
      if (forgetPass == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = (TextView) b3.c_2.a(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // Only presence is checked here. The toolbar's own binding is built only after the lookup
      // returns non-null.
      View simpleToolbar = b3.c_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      return new ActivityYongerSettingBinding((LinearLayout) rootView, descTv, etVerification,
          forgetPass, nextButton, binding_simpleToolbar);
    }
    // id names the first of desc_tv, et_verification, forget_pass, next_button and simple_toolbar
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
