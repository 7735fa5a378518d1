/*
 * Gives typed access to the activity_yonger_setting layout: a LinearLayout root, the TextViews
 * descTv, forgetPass and nextButton, a VerificationCodeEditText and a toolbar binding. Both
 * inflate overloads produce the tree and pass it to bind. bind checks five child ids in order and
 * only then calls the constructor. The first missing id ends the call with a NullPointerException
 * naming it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.VerificationCodeEditText;

public final class ActivityYongerSettingBinding implements ViewBinding {
  /**
   * Rootview
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView descTv;

  /**
   * The field type is exactly VerificationCodeEditText, so the view with id et_verification must
   * be of that class or a subclass.
   */
  @NonNull
  public final VerificationCodeEditText etVerification;

  @NonNull
  public final TextView forgetPass;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  /**
   * Performs no checks of its own; bind is the path that first finds each argument under one root
   * view.
   */
  public ActivityYongerSettingBinding(@NonNull LinearLayout root, @NonNull TextView descTv,
      @NonNull VerificationCodeEditText etVerification, @NonNull TextView forgetPass,
      @NonNull TextView nextButton, @NonNull SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.descTv = descTv;
    this.etVerification = etVerification;
    this.forgetPass = forgetPass;
    this.nextButton = nextButton;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityYongerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYongerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so that bind receives the layout's own root rather
    // than the parent. Attachment, if asked for, is a separate addView on a non-null parent.
    View root = inflater.inflate(R.layout.activity_yonger_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYongerSettingBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.et_verification;
      // A view with this id that is not a VerificationCodeEditText causes a ClassCastException,
      // not the missing-view error below.
      VerificationCodeEditText etVerification = (VerificationCodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.forget_pass;
      TextView forgetPass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPass == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails here.
      return new ActivityYongerSettingBinding((LinearLayout) rootView, descTv, etVerification,
          forgetPass, nextButton, binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
