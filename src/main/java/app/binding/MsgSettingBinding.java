/*
 * Binds the activity_msg_setting layout: a LinearLayout root holding an autoSend row, a nested
 * toolbar and a SwitchView. inflate inflates detached, attaches on request and calls bind; bind
 * resolves the three children in order, wraps the toolbar view in its own SimpleToolbarBinding,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.wq.bdxq.R;

public final class MsgSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoSend;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final SwitchView swAutoSend;

  public MsgSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autoSend,
      @NonNull SimpleToolbarBinding simpleToolbar, @NonNull SwitchView swAutoSend) {
    this.rootView = rootView;
    this.autoSend = autoSend;
    this.simpleToolbar = simpleToolbar;
    this.swAutoSend = swAutoSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSettingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id under test at every step, so a break reports the right view; e.g. a layout
    // without sw_auto_send fails only after autoSend and the toolbar were resolved.
    missingId: {
      id = R.id.autoSend;
      LinearLayout autoSend = ViewBindings.findChildViewById(rootView, id);
      if (autoSend == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its null check and before sw_auto_send is searched,
      // so any failure inside this call happens first.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.sw_auto_send;
      SwitchView swAutoSend = ViewBindings.findChildViewById(rootView, id);
      if (swAutoSend == null) {
        break missingId;
      }

      return new MsgSettingBinding((LinearLayout) rootView, autoSend, binding_simpleToolbar,
          swAutoSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
