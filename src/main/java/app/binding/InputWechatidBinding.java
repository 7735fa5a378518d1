/*
 * Binds a LinearLayout-rooted layout that holds a confirm text, an EditText and an included
 * toolbar. inflate creates the tree and hands its root to bind, which looks up the confirm text,
 * the toolbar and the EditText in that order. bind wraps the toolbar view in its own
 * SimpleToolbarBinding and returns the holder, or throws for the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputWechatidBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final EditText wechat;

  public InputWechatidBinding(@NonNull LinearLayout root, @NonNull TextView confirmTv,
      @NonNull SimpleToolbarBinding simpleToolbar, @NonNull EditText wechat) {
    this.root = root;
    this.confirmTv = confirmTv;
    this.simpleToolbar = simpleToolbar;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputWechatidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputWechatidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. The addView
    // below runs only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_wechatid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWechatidBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      // The id here is spelled confirmTv, not confirm_tv as in activity_input_user_info, so the
      // XML id must match this exact spelling.
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the EditText check, so a failure while binding it is raised
      // before the EditText's absence could be reported.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.wechat;
      EditText wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new InputWechatidBinding((LinearLayout) rootView, confirmTv, binding_simpleToolbar,
          wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
