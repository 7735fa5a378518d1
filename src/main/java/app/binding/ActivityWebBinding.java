package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wq.bdxq.R;

/**
 * Binding for activity_web. The toolbar is an included layout exposed through its own binding
 * rather than as a raw view.
 */
public final class ActivityWebBinding implements b3.b_2 {
  @d.i0_2
  public final LinearLayout rootView;

  @d.i0_2
  public final SimpleToolbarBinding toolbar;

  @d.i0_2
  public final WebView webView;

  public ActivityWebBinding(@d.i0_2 LinearLayout rootView,
      @d.i0_2 SimpleToolbarBinding toolbar, @d.i0_2 WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @d.i0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @d.i0_2
  public static ActivityWebBinding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static ActivityWebBinding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static ActivityWebBinding bind(@d.i0_2 View rootView) {
    int id;
    missingId: {
      // The field is named toolbar, but the lookup uses the include's id simple_toolbar. Renaming
      // that id in the layout means changing it here.
      id = R.id.simple_toolbar;
      View toolbar = b3.c_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so bind never receives a null view here.
      SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = (WebView) b3.c_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
