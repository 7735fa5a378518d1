/*
 * Gives typed access to the item_top_invite layout: a LinearLayout root with three TextViews
 * (money, nickName, orderIndex) and a RoundImageView, userIcon. inflate builds the tree, and bind
 * resolves money, nick_name, order_index and user_icon in that order. It calls the constructor
 * only when all four exist, and the first absent id causes a NullPointerException naming it, so no
 * returned binding has a null field.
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
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class ItemTopInviteBinding implements ViewBinding {
  /**
   * Rootview
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView orderIndex;

  /**
   * Typed as RoundImageView, so the view with id user_icon must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView userIcon;

  public ItemTopInviteBinding(@NonNull LinearLayout root, @NonNull TextView money,
      @NonNull TextView nickName, @NonNull TextView orderIndex,
      @NonNull RoundImageView userIcon) {
    this.root = root;
    this.money = money;
    this.nickName = nickName;
    this.orderIndex = orderIndex;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_top_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopInviteBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.money;
      TextView money = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.order_index;
      TextView orderIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderIndex == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundImageView userIcon = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      return new ItemTopInviteBinding((LinearLayout) rootView, money, nickName, orderIndex,
          userIcon);
    }
    // Example: if money and nick_name are present but order_index is absent, the message ends in
    // id/order_index and user_icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
