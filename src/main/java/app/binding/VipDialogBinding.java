/*
 * Wraps the fragment_vip_dialog layout: a FrameLayout root with fourteen children, kept in final
 * fields. These include two separate RecyclerViews, recycleView and vipproductrecycleview, the
 * LinearLayouts btnOpenVip and vipInfoTitle, the RelativeLayout vipContent, the ImageViews
 * btnClose, payType and vipInfoBigImg, and TextViews such as tvNeedPayMoney, vipProtocol and
 * vipProtocolClick. The inflate overloads create the layout and delegate to bind. bind resolves
 * every child by id in declaration order and builds the holder only once all fourteen are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class VipDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnOpenVip;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView payType;

  /**
   * recycleView and vipproductrecycleview are distinct views with different ids and are not
   * interchangeable, even though both are RecyclerViews.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNeedPayMoney;

  @NonNull
  public final RelativeLayout vipContent;

  @NonNull
  public final ImageView vipInfoBigImg;

  @NonNull
  public final LinearLayout vipInfoTitle;

  @NonNull
  public final TextView vipProtocol;

  @NonNull
  public final TextView vipProtocolClick;

  @NonNull
  public final RecyclerView vipproductrecycleview;

  @NonNull
  public final TextView viptequan;

  /**
   * Only field assignment happens here, with no checks. Instances built directly, rather than
   * through bind, may hold nulls despite the annotations.
   */
  public VipDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnOpenVip, @NonNull TextView desc, @NonNull ImageView payType,
      @NonNull RecyclerView recycleView, @NonNull TextView title, @NonNull TextView tvNeedPayMoney,
      @NonNull RelativeLayout vipContent, @NonNull ImageView vipInfoBigImg,
      @NonNull LinearLayout vipInfoTitle, @NonNull TextView vipProtocol,
      @NonNull TextView vipProtocolClick, @NonNull RecyclerView vipproductrecycleview,
      @NonNull TextView viptequan) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenVip = btnOpenVip;
    this.desc = desc;
    this.payType = payType;
    this.recycleView = recycleView;
    this.title = title;
    this.tvNeedPayMoney = tvNeedPayMoney;
    this.vipContent = vipContent;
    this.vipInfoBigImg = vipInfoBigImg;
    this.vipInfoTitle = vipInfoTitle;
    this.vipProtocol = vipProtocol;
    this.vipProtocolClick = vipProtocolClick;
    this.vipproductrecycleview = vipproductrecycleview;
    this.viptequan = viptequan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflater gets no container for the root's layout
    // parameters and drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and addView attaches it only when attachToParent is true. A
    // null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.fragment_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field declaration order. If both pay_type and viptequan are missing, id
    // is left on pay_type, because its break runs first, and the message names pay_type.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      LinearLayout btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.pay_type;
      ImageView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // Both RecyclerViews come from different ids, so each lookup is checked separately, and a
      // missing one reports its own id.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_need_pay_money;
      TextView tvNeedPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayMoney == null) {
        break missingId;
      }

      id = R.id.vip_content;
      RelativeLayout vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vipInfoBigImg;
      ImageView vipInfoBigImg = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBigImg == null) {
        break missingId;
      }

      id = R.id.vipInfoTitle;
      LinearLayout vipInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoTitle == null) {
        break missingId;
      }

      id = R.id.vip_protocol;
      TextView vipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocol == null) {
        break missingId;
      }

      // vip_protocol and vip_protocol_click are two separate TextViews, and each needs its own id
      // in the layout.
      id = R.id.vip_protocol_click;
      TextView vipProtocolClick = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocolClick == null) {
        break missingId;
      }

      id = R.id.vipproductrecycleview;
      RecyclerView vipproductrecycleview = ViewBindings.findChildViewById(rootView, id);
      if (vipproductrecycleview == null) {
        break missingId;
      }

      id = R.id.viptequan;
      TextView viptequan = ViewBindings.findChildViewById(rootView, id);
      if (viptequan == null) {
        break missingId;
      }

      // Six of these arguments are TextViews, three are ImageViews and two are RecyclerViews.
      // Their positions must match the constructor's parameters exactly, because a swap among
      // same-typed views still compiles.
      return new VipDialogBinding((FrameLayout) rootView, btnClose, btnOpenVip, desc, payType,
          recycleView, title, tvNeedPayMoney, vipContent, vipInfoBigImg, vipInfoTitle, vipProtocol,
          vipProtocolClick, vipproductrecycleview, viptequan);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
