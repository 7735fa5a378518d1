/*
 * Gives typed access to the views of the activity_cash_out layout: a LinearLayout root, two
 * EditTexts, two TextViews and a nested toolbar binding. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves the child views in a fixed order and calls the
 * constructor only once every lookup has succeeded, so a returned binding holds no null field.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;

public final class ActivityCashOutBinding implements ViewBinding {
  /**
   * Root view
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView cashOutBtn;

  @NonNull
  public final TextView currentMoney;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityCashOutBinding(@NonNull LinearLayout root, @NonNull EditText account,
      @NonNull TextView cashOutBtn, @NonNull TextView currentMoney, @NonNull EditText nameEt,
      @NonNull SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.account = account;
    this.cashOutBtn = cashOutBtn;
    this.currentMoney = currentMoney;
    this.nameEt = nameEt;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters that fit it. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.account;
      // If several views are absent, only the first in this lookup order (account, cash_out_btn,
      // current_money, name, simple_toolbar) is reported.
      EditText account = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.cash_out_btn;
      TextView cashOutBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashOutBtn == null) {
        break missingId;
      }

      id = R.id.current_money;
      TextView currentMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentMoney == null) {
        break missingId;
      }

      id = R.id.name;
      EditText nameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to SimpleToolbarBinding.bind, whose result
      // becomes the simpleToolbar field.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      return new ActivityCashOutBinding((LinearLayout) rootView, account, cashOutBtn, currentMoney,
          nameEt, binding_simpleToolbar);
    }
    // Example: if account is present but cash_out_btn is absent, id still holds R.id.cash_out_btn,
    // so the message ends in id/cash_out_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
