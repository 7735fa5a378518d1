package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_moments. All nine child views are required, and the root must be a
 * RelativeLayout.
 */
public final class FragmentMomentsBinding implements b_2 {
  @i0_2
  public final RelativeLayout root;

  @i0_2
  public final FrameLayout addressContainer;

  @i0_2
  public final ImageView btnClose;

  @i0_2
  public final TextView btnOpen;

  @i0_2
  public final TextView btnOpenNow;

  @i0_2
  public final MagicIndicator magicIndicator;

  @i0_2
  public final FrameLayout momentsProcessContainer;

  @i0_2
  public final TextView notiText;

  @i0_2
  public final ImageView publish;

  @i0_2
  public final ViewPager viewPager;

  public FragmentMomentsBinding(@i0_2 RelativeLayout root,
      @i0_2 FrameLayout addressContainer, @i0_2 ImageView btnClose, @i0_2 TextView btnOpen,
      @i0_2 TextView btnOpenNow, @i0_2 MagicIndicator magicIndicator,
      @i0_2 FrameLayout momentsProcessContainer, @i0_2 TextView notiText,
      @i0_2 ImageView publish, @i0_2 ViewPager viewPager) {
    this.root = root;
    this.addressContainer = addressContainer;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.btnOpenNow = btnOpenNow;
    this.magicIndicator = magicIndicator;
    this.momentsProcessContainer = momentsProcessContainer;
    this.notiText = notiText;
    this.publish = publish;
    this.viewPager = viewPager;
  }

  @Override
  @i0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @i0_2
  public static FragmentMomentsBinding inflate(@i0_2 LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @i0_2
  public static FragmentMomentsBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the returned binding always wraps the layout's root
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_moments, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static FragmentMomentsBinding bind(@i0_2 View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when more than one view is missing. Reordering
    // these blocks changes the error message, not the result.
    missingId: {
      id = R.id.address_container;
      FrameLayout addressContainer = c_2.a(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = c_2.a(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = c_2.a(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_open_now;
      TextView btnOpenNow = c_2.a(rootView, id);
      if (btnOpenNow == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = c_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.moments_process_container;
      FrameLayout momentsProcessContainer = c_2.a(rootView, id);
      if (momentsProcessContainer == null) {
        break missingId;
      }

      id = R.id.noti_text;
      TextView notiText = c_2.a(rootView, id);
      if (notiText == null) {
        break missingId;
      }

      id = R.id.publish;
      ImageView publish = c_2.a(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a RelativeLayout fails with
      // ClassCastException only once every child is present.
      return new FragmentMomentsBinding((RelativeLayout) rootView, addressContainer, btnClose,
          btnOpen, btnOpenNow, magicIndicator, momentsProcessContainer, notiText, publish,
          viewPager);
    }
    // The message is "Missing required view with ID: " followed by the resource name of the last
    // id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
