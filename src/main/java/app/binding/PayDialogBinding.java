/*
 * Binds the fragment_pay_dialog layout: a FrameLayout root with alipayLl and wechatLl containers
 * and a closeIv image. The inflate overloads pass the new root to bind, which looks up those three
 * children in order. bind throws naming the first absent id, so a binding it returns has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout alipayLl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout wechatLl;

  public PayDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout alipayLl,
      @NonNull ImageView closeIv, @NonNull LinearLayout wechatLl) {
    this.rootView = rootView;
    this.alipayLl = alipayLl;
    this.closeIv = closeIv;
    this.wechatLl = wechatLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.alipay_ll;
      LinearLayout alipayLl = ViewBindings.findChildViewById(rootView, id);
      if (alipayLl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.wechat_ll;
      LinearLayout wechatLl = ViewBindings.findChildViewById(rootView, id);
      if (wechatLl == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all lookups succeed, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new PayDialogBinding((FrameLayout) rootView, alipayLl, closeIv, wechatLl);
    }
    // For example, if alipay_ll exists but close_iv does not, id is R.id.close_iv and wechat_ll is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
