package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;

/**
 * Holds the views of the activity_cash_out layout, with a nested binding for its toolbar.
 */
public final class ActivityCashOutBinding implements b3.b_2 {
  /**
   * Root view
   */
  @d.i0_2
  public final LinearLayout root;

  @d.i0_2
  public final EditText account;

  @d.i0_2
  public final TextView cashOutBtn;

  @d.i0_2
  public final TextView currentMoney;

  @d.i0_2
  public final EditText nameEt;

  @d.i0_2
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityCashOutBinding(@d.i0_2 LinearLayout root, @d.i0_2 EditText account,
      @d.i0_2 TextView cashOutBtn, @d.i0_2 TextView currentMoney, @d.i0_2 EditText nameEt,
      @d.i0_2 SimpleToolbarBinding simpleToolbar) {
    this.root = root;
    this.account = account;
    this.cashOutBtn = cashOutBtn;
    this.currentMoney = currentMoney;
    this.nameEt = nameEt;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @d.i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static ActivityCashOutBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ActivityCashOutBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what gets bound. Attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ActivityCashOutBinding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.account;
      EditText account = (EditText) b3.c_2.a(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.cash_out_btn;
      TextView cashOutBtn = (TextView) b3.c_2.a(rootView, id);
      if (cashOutBtn == null) {
        break missingId;
      }

      id = R.id.current_money;
      TextView currentMoney = (TextView) b3.c_2.a(rootView, id);
      if (currentMoney == null) {
        break missingId;
      }

      // The layout id is name while the field is nameEt, so searching for only one of these
      // spellings misses the other.
      id = R.id.name;
      EditText nameEt = (EditText) b3.c_2.a(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      // This step only checks that the toolbar view is present. SimpleToolbarBinding.bind runs
      // only after the check passes.
      id = R.id.simple_toolbar;
      View simpleToolbar = b3.c_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // rootView must be a LinearLayout, or this throws ClassCastException.
      return new ActivityCashOutBinding((LinearLayout) rootView, account, cashOutBtn, currentMoney,
          nameEt, binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
