/*
 * Binds the views of the activity_setting layout to typed final fields: a LinearLayout root,
 * fourteen child views and a nested toolbar binding. inflate builds the tree and passes the root
 * to bind. bind resolves each id in a fixed order, wraps the view found under simple_toolbar in
 * its own binding, and builds the instance only when every lookup succeeds. The first id whose
 * lookup returns null ends the search and is named in the thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.wq.bdxq.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView beian;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout msgAutoreply;

  @NonNull
  public final LinearLayout msgSetting;

  @NonNull
  public final TextView phonenum;

  @NonNull
  public final LinearLayout privacy;

  /**
   * Holds a binding built from the view found under simple_toolbar rather than the view itself.
   */
  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final LinearLayout specialService;

  @NonNull
  public final SwitchView swSpecialService;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final LinearLayout userUnregister;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout yonger;

  /**
   * Stores each argument unchecked; bind supplies them only after every lookup succeeded.
   */
  public SettingBinding(@NonNull LinearLayout rootView, @NonNull TextView beian,
      @NonNull TextView cacheSize, @NonNull LinearLayout clearCache, @NonNull TextView logout,
      @NonNull LinearLayout msgAutoreply, @NonNull LinearLayout msgSetting,
      @NonNull TextView phonenum, @NonNull LinearLayout privacy,
      @NonNull SimpleToolbarBinding simpleToolbar, @NonNull LinearLayout specialService,
      @NonNull SwitchView swSpecialService, @NonNull LinearLayout userAgreement,
      @NonNull LinearLayout userUnregister, @NonNull TextView version,
      @NonNull LinearLayout yonger) {
    this.rootView = rootView;
    this.beian = beian;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.logout = logout;
    this.msgAutoreply = msgAutoreply;
    this.msgSetting = msgSetting;
    this.phonenum = phonenum;
    this.privacy = privacy;
    this.simpleToolbar = simpleToolbar;
    this.specialService = specialService;
    this.swSpecialService = swSpecialService;
    this.userAgreement = userAgreement;
    this.userUnregister = userUnregister;
    this.version = version;
    this.yonger = yonger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, the message names the lookup
      // that returned null; with several ids absent, the earliest in this order is reported.
      id = R.id.beian;
      TextView beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.msg_autoreply;
      LinearLayout msgAutoreply = ViewBindings.findChildViewById(rootView, id);
      if (msgAutoreply == null) {
        break missingId;
      }

      id = R.id.msg_setting;
      LinearLayout msgSetting = ViewBindings.findChildViewById(rootView, id);
      if (msgSetting == null) {
        break missingId;
      }

      id = R.id.phonenum;
      TextView phonenum = ViewBindings.findChildViewById(rootView, id);
      if (phonenum == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // Looked up as a plain View and then wrapped by SimpleToolbarBinding.bind; an exception from
      // that call propagates out of bind and skips the missing-id report below.
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // Lookups after the toolbar run only if the toolbar binding succeeded.
      id = R.id.special_service;
      LinearLayout specialService = ViewBindings.findChildViewById(rootView, id);
      if (specialService == null) {
        break missingId;
      }

      id = R.id.sw_special_service;
      SwitchView swSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (swSpecialService == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_unregister;
      LinearLayout userUnregister = ViewBindings.findChildViewById(rootView, id);
      if (userUnregister == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.yonger;
      LinearLayout yonger = ViewBindings.findChildViewById(rootView, id);
      if (yonger == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast requires the layout's root
      // element to be a LinearLayout.
      return new SettingBinding((LinearLayout) rootView, beian, cacheSize, clearCache, logout,
          msgAutoreply, msgSetting, phonenum, privacy, binding_simpleToolbar, specialService,
          swSpecialService, userAgreement, userUnregister, version, yonger);
    }
    // Reached only via break; getResourceName turns the failed numeric id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
