package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

/**
 * Binding for R.layout.activity_input_wechatid. The root must be a LinearLayout, and the toolbar
 * is held as its own binding.
 */
public final class InputWechatidBinding implements b_2 {
  @i0_2
  public final LinearLayout root;

  @i0_2
  public final TextView confirmTv;

  @i0_2
  public final SimpleToolbarBinding simpleToolbar;

  @i0_2
  public final EditText wechat;

  public InputWechatidBinding(@i0_2 LinearLayout root, @i0_2 TextView confirmTv,
      @i0_2 SimpleToolbarBinding simpleToolbar, @i0_2 EditText wechat) {
    this.root = root;
    this.confirmTv = confirmTv;
    this.simpleToolbar = simpleToolbar;
    this.wechat = wechat;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @i0_2
  public static InputWechatidBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static InputWechatidBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_wechatid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static InputWechatidBinding bind(@i0_2 View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      // This layout's id is R.id.confirmTv, not confirm_tv as in activity_input_user_info, though
      // both fields are named confirmTv.
      id = R.id.confirmTv;
      TextView confirmTv = c_2.a(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = c_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before wechat is looked up. A missing wechat view is only reported
      // once the toolbar has been found and bound.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.wechat;
      EditText wechat = c_2.a(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last and throws ClassCastException for any other root type.
      return new InputWechatidBinding((LinearLayout) rootView, confirmTv, binding_simpleToolbar,
          wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
