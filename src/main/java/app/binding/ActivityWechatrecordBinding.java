package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wq.bdxq.R;

/**
 * Binding for activity_wechatrecord: a content container and an included toolbar wrapped in its
 * own binding.
 */
public final class ActivityWechatrecordBinding implements b3.b_2 {
  @d.i0_2
  public final LinearLayout rootView;

  @d.i0_2
  public final LinearLayout content;

  @d.i0_2
  public final SimpleToolbarBinding simpleToolbar;

  public ActivityWechatrecordBinding(@d.i0_2 LinearLayout rootView,
      @d.i0_2 LinearLayout content, @d.i0_2 SimpleToolbarBinding simpleToolbar) {
    this.rootView = rootView;
    this.content = content;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @d.i0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @d.i0_2
  public static ActivityWechatrecordBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ActivityWechatrecordBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wechatrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ActivityWechatrecordBinding bind(@d.i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) b3.c_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Looked up after content, so if both are absent the message names content.
      id = R.id.simple_toolbar;
      View simpleToolbar = b3.c_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check above.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityWechatrecordBinding((LinearLayout) rootView, content,
          binding_simpleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
