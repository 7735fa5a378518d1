/*
 * Binds the activity_autoreply layout: a LinearLayout root, three LinearLayout rows, three
 * TextViews, a SwitchView and an included toolbar wrapped as SimpleToolbarBinding. inflate builds
 * the tree and delegates to bind. bind checks eight children in a fixed order and builds the
 * object only if all resolve; otherwise it throws with the resource name of the first missing id.
 * The nested toolbar binding is created during bind, so it wraps part of the same view tree as
 * this object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.iielse.switchbutton.SwitchView;
import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AutoReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout replycontent;

  @NonNull
  public final TextView replycontentTv;

  @NonNull
  public final LinearLayout replytime;

  @NonNull
  public final TextView selectContent;

  @NonNull
  public final LinearLayout sendwechat;

  /**
   * Holds the binding built from the included toolbar view rather than the view itself.
   */
  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final SwitchView swSendwechat;

  @NonNull
  public final TextView timeTv;

  public AutoReplyBinding(@NonNull LinearLayout root, @NonNull LinearLayout replycontent,
      @NonNull TextView replycontentTv, @NonNull LinearLayout replytime,
      @NonNull TextView selectContent, @NonNull LinearLayout sendwechat,
      @NonNull SimpleToolbarBinding simpleToolbar, @NonNull SwitchView swSendwechat,
      @NonNull TextView timeTv) {
    this.root = root;
    this.replycontent = replycontent;
    this.replycontentTv = replycontentTv;
    this.replytime = replytime;
    this.selectContent = selectContent;
    this.sendwechat = sendwechat;
    this.simpleToolbar = simpleToolbar;
    this.swSendwechat = swSendwechat;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the addView below is the only attaching step.
    // Calling with attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.activity_autoreply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoReplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.replycontent;
      LinearLayout replycontent = ViewBindings.findChildViewById(rootView, id);
      if (replycontent == null) {
        break missingId;
      }

      id = R.id.replycontentTv;
      TextView replycontentTv = ViewBindings.findChildViewById(rootView, id);
      if (replycontentTv == null) {
        break missingId;
      }

      id = R.id.replytime;
      LinearLayout replytime = ViewBindings.findChildViewById(rootView, id);
      if (replytime == null) {
        break missingId;
      }

      id = R.id.selectContent;
      TextView selectContent = ViewBindings.findChildViewById(rootView, id);
      if (selectContent == null) {
        break missingId;
      }

      id = R.id.sendwechat;
      LinearLayout sendwechat = ViewBindings.findChildViewById(rootView, id);
      if (sendwechat == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      // Fetched as a plain View and then wrapped; a null result breaks out before
      // SimpleToolbarBinding.bind is called.
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // If SimpleToolbarBinding.bind throws, the exception leaves this method directly, before the
      // sw_sendwechat and timeTv checks run.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.sw_sendwechat;
      SwitchView swSendwechat = ViewBindings.findChildViewById(rootView, id);
      if (swSendwechat == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type raises
      // ClassCastException here, after all lookups succeeded.
      return new AutoReplyBinding((LinearLayout) rootView, replycontent, replycontentTv, replytime,
          selectContent, sendwechat, binding_simpleToolbar, swSendwechat, timeTv);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
