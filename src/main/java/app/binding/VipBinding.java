/*
 * Binds the activity_vip layout: its LinearLayout root, an included toolbar wrapped as
 * SimpleToolbarBinding, a RecyclerView, a RoundImageView, an ImageView, two inner LinearLayouts
 * and seven TextViews. inflate builds the tree and hands it to bind, which resolves thirteen ids
 * in order and throws with the resource name of the first one absent. The contentRoot field is not
 * looked up; it is the root view itself, so root and contentRoot reference the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout btnOpenVip;

  @NonNull
  public final TextView btnOpenVipText;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final ImageView payType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the result of SimpleToolbarBinding.bind on the included view, not the view itself.
   */
  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipDate;

  @NonNull
  public final LinearLayout vipDescContainer;

  @NonNull
  public final TextView vipProtocol;

  @NonNull
  public final TextView vipProtocolClick;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final TextView viptequan;

  public VipBinding(@NonNull LinearLayout root, @NonNull LinearLayout btnOpenVip,
      @NonNull TextView btnOpenVipText, @NonNull LinearLayout contentRoot,
      @NonNull ImageView payType, @NonNull RecyclerView recyclerView,
      @NonNull SimpleToolbarBinding simpleToolbar, @NonNull RoundImageView userIcon,
      @NonNull TextView userName, @NonNull TextView vipDate,
      @NonNull LinearLayout vipDescContainer, @NonNull TextView vipProtocol,
      @NonNull TextView vipProtocolClick, @NonNull TextView vipTitle, @NonNull TextView viptequan) {
    this.root = root;
    this.btnOpenVip = btnOpenVip;
    this.btnOpenVipText = btnOpenVipText;
    this.contentRoot = contentRoot;
    this.payType = payType;
    this.recyclerView = recyclerView;
    this.simpleToolbar = simpleToolbar;
    this.userIcon = userIcon;
    this.userName = userName;
    this.vipDate = vipDate;
    this.vipDescContainer = vipDescContainer;
    this.vipProtocol = vipProtocol;
    this.vipProtocolClick = vipProtocolClick;
    this.vipTitle = vipTitle;
    this.viptequan = viptequan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps addView as the single attaching step. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A lookup that returns null leaves id set to that step's id and jumps past the constructor.
    // For example, if only vip_date is missing, the block ends there with id = R.id.vip_date after
    // seven earlier ids passed.
    missingId: {
      id = R.id.btn_open_vip;
      LinearLayout btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btn_open_vip_text;
      TextView btnOpenVipText = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVipText == null) {
        break missingId;
      }

      // No id is set or checked here, so this step never breaks out. The cast runs before the
      // remaining lookups, so a root that is not a LinearLayout throws ClassCastException before
      // pay_type is searched.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.pay_type;
      ImageView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view under recycler_view that is not a RecyclerView fails with ClassCastException here,
      // not with the missing-view message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // The included toolbar is fetched as a plain View and only then wrapped by its own binding
      // class.
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // If SimpleToolbarBinding.bind throws, that exception leaves this method unchanged, and the
      // checks from user_icon through viptequan never run.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.user_icon;
      RoundImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_date;
      TextView vipDate = ViewBindings.findChildViewById(rootView, id);
      if (vipDate == null) {
        break missingId;
      }

      id = R.id.vip_desc_container;
      LinearLayout vipDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipDescContainer == null) {
        break missingId;
      }

      id = R.id.vip_protocol;
      TextView vipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocol == null) {
        break missingId;
      }

      id = R.id.vip_protocol_click;
      TextView vipProtocolClick = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocolClick == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.viptequan;
      TextView viptequan = ViewBindings.findChildViewById(rootView, id);
      if (viptequan == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. rootView is passed twice, once as root and once through
      // contentRoot.
      return new VipBinding((LinearLayout) rootView, btnOpenVip, btnOpenVipText, contentRoot,
          payType, recyclerView, binding_simpleToolbar, userIcon, userName, vipDate,
          vipDescContainer, vipProtocol, vipProtocolClick, vipTitle, viptequan);
    }
    // Turns the int left in id into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
