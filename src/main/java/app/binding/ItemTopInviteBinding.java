package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

/**
 * Holds the four child views of item_top_invite plus its LinearLayout root.
 */
public final class ItemTopInviteBinding implements b3.b_2 {
  /**
   * Rootview
   */
  @d.i0_2
  public final LinearLayout root;

  @d.i0_2
  public final TextView money;

  @d.i0_2
  public final TextView nickName;

  @d.i0_2
  public final TextView orderIndex;

  @d.i0_2
  public final RoundImageView userIcon;

  public ItemTopInviteBinding(@d.i0_2 LinearLayout root, @d.i0_2 TextView money,
      @d.i0_2 TextView nickName, @d.i0_2 TextView orderIndex,
      @d.i0_2 RoundImageView userIcon) {
    this.root = root;
    this.money = money;
    this.nickName = nickName;
    this.orderIndex = orderIndex;
    this.userIcon = userIcon;
  }

  @Override
  @d.i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static ItemTopInviteBinding inflate(@d.i0_2 LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ItemTopInviteBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root rather than parent. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_top_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks money, nick_name, order_index and user_icon in that order. The first lookup that
   * returns null is the one named in the NullPointerException message.
   */
  @d.i0_2
  public static ItemTopInviteBinding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.money;
      TextView money = (TextView) b3.c_2.a(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = (TextView) b3.c_2.a(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.order_index;
      TextView orderIndex = (TextView) b3.c_2.a(rootView, id);
      if (orderIndex == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // If a view of another class sits under user_icon, this cast throws ClassCastException
      // rather than the missing-view error.
      RoundImageView userIcon = (RoundImageView) b3.c_2.a(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      return new ItemTopInviteBinding((LinearLayout) rootView, money, nickName, orderIndex,
          userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
