/*
 * Binds activity_login_by_pwd: a RelativeLayout root with a phone EditText, an auth-code
 * TextInputEditText and its container, and an agreement check box, text and containers. It also
 * holds a back image, get-code and login text, and two notice texts. inflate creates the tree,
 * optionally adds it to a parent, and then bind resolves twelve children in a fixed order. The
 * binding exists only when all twelve are found; otherwise a NullPointerException names the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.wq.bdxq.R;

/**
 * ViewBinding for {@code activity_login_by_pwd}
 *
 * @noinspection ALL
 */
public final class LoginByPwdBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agreeContainer;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final LinearLayout authCodeContainer;

  /**
   * This is the Material TextInputEditText, while phoneInput is a plain EditText. The assignments
   * in bind require these types, or subclasses of them, under their ids.
   */
  @NonNull
  public final TextInputEditText authCodeInput;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView getAuthCodeText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final EditText phoneInput;

  /**
   * Bound from R.id.text, while noticeSubText comes from R.id.text2; the field names differ from
   * the ids.
   */
  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noticeSubText;

  public LoginByPwdBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout agreeContainer, @NonNull final CheckBox agreementCheckBox,
      @NonNull final LinearLayout agreementLayout, @NonNull final TextView agreementText,
      @NonNull final LinearLayout authCodeContainer, @NonNull final TextInputEditText authCodeInput,
      @NonNull final ImageView backIv, @NonNull final TextView getAuthCodeText,
      @NonNull final TextView loginText, @NonNull final EditText phoneInput,
      @NonNull final TextView noticeText, @NonNull final TextView noticeSubText) {
    this.rootView = rootView;
    // Found under R.id.agreeContainer. agreementLayout is a separate LinearLayout found under
    // R.id.agreement_layout.
    this.agreeContainer = agreeContainer;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementLayout = agreementLayout;
    this.agreementText = agreementText;
    this.authCodeContainer = authCodeContainer;
    this.authCodeInput = authCodeInput;
    this.backIv = backIv;
    this.getAuthCodeText = getAuthCodeText;
    this.loginText = loginText;
    this.phoneInput = phoneInput;
    this.noticeText = noticeText;
    this.noticeSubText = noticeSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginByPwdBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent: the root comes back detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginByPwdBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_login_by_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginByPwdBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if agreement_cb is missing, the break leaves id at R.id.agreement_cb and the
    // exception names it, even when agreement_layout or later ids are also absent.
    missingId: {
      id = R.id.agreeContainer;
      final LinearLayout agreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeContainer == null) {
        break missingId;
      }

      id = R.id.agreement_cb;
      final CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      final LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreement_tv;
      final TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.auth_code_container;
      final LinearLayout authCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (authCodeContainer == null) {
        break missingId;
      }

      id = R.id.auth_code_et;
      final TextInputEditText authCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (authCodeInput == null) {
        break missingId;
      }

      id = R.id.backIv;
      final ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.get_auth_code_tv;
      final TextView getAuthCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCodeText == null) {
        break missingId;
      }

      id = R.id.login_tv;
      final TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // phone_et is looked up among the root's descendants; findChildViewById does not match the
      // root itself.
      id = R.id.phone_et;
      final EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.text;
      final TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.text2;
      final TextView noticeSubText = ViewBindings.findChildViewById(rootView, id);
      if (noticeSubText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type, even
      // after all twelve lookups succeeded.
      return new LoginByPwdBinding((RelativeLayout) rootView, agreeContainer, agreementCheckBox,
          agreementLayout, agreementText, authCodeContainer, authCodeInput, backIv, getAuthCodeText,
          loginText, phoneInput, noticeText, noticeSubText);
    }
    // Reached only by a break, so id is the first id whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
