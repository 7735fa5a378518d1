/*
 * Binds the record screen layout, a LinearLayout root holding a LinearLayout content container and
 * an included toolbar. bind looks up content first, then the toolbar root, and wraps the toolbar
 * in a nested SimpleToolbarBinding. Callers get all three as final fields, and a missing view ends
 * bind with a NullPointerException naming its id.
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

import com.wq.bdxq.R;

public final class ActivityWechatrecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityWechatrecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull SimpleToolbarBinding simpleToolbar) {
    this.rootView = rootView;
    this.content = content;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, addView attaches it, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.activity_wechatrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatrecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the block breaks at the first null, the exception names content when both content
      // and the toolbar are missing.
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Only the nested binding is kept, not the found view; anything that fails while binding the
      // toolbar's own children propagates out of this bind.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      return new ActivityWechatrecordBinding((LinearLayout) rootView, content,
          binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
