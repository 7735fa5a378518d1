/*
 * Binds the item_invite_record layout, a LinearLayout root holding six TextViews and one
 * RoundImageView, into final fields. Either inflate overload produces the tree and passes it to
 * bind. bind walks the seven required ids in a fixed order and stops at the first one not found;
 * otherwise it builds the instance through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView blank;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView registerDate;

  @NonNull
  public final TextView reward;

  /**
   * A view under user_icon that is not a RoundImageView fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final TextView vipDates;

  @NonNull
  public final TextView wxUnlockCoupon;

  public InviteRecordItemBinding(@NonNull LinearLayout root, @NonNull TextView blank,
      @NonNull TextView nickName, @NonNull TextView registerDate, @NonNull TextView reward,
      @NonNull RoundImageView userIcon, @NonNull TextView vipDates,
      @NonNull TextView wxUnlockCoupon) {
    this.root = root;
    this.blank = blank;
    this.nickName = nickName;
    this.registerDate = registerDate;
    this.reward = reward;
    this.userIcon = userIcon;
    this.vipDates = vipDates;
    this.wxUnlockCoupon = wxUnlockCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InviteRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given. The addView below attaches it, and
    // with attachToParent true and no parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRecordItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Missing ids are reported in the order of these checks. For example, if both reward and
      // vipDates are absent, the message names R.id.reward, because the block exits at the fourth
      // check.
      id = R.id.blank;
      TextView blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.register_date;
      TextView registerDate = ViewBindings.findChildViewById(rootView, id);
      if (registerDate == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.vipDates;
      TextView vipDates = ViewBindings.findChildViewById(rootView, id);
      if (vipDates == null) {
        break missingId;
      }

      id = R.id.wxUnlockCoupon;
      TextView wxUnlockCoupon = ViewBindings.findChildViewById(rootView, id);
      if (wxUnlockCoupon == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. rootView is cast, not looked up,
      // so it must itself be a LinearLayout.
      return new InviteRecordItemBinding((LinearLayout) rootView, blank, nickName, registerDate,
          reward, userIcon, vipDates, wxUnlockCoupon);
    }
    // id still holds the value from the step that broke out, so this names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
