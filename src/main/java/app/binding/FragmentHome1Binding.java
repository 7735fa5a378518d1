package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.DrawableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_home1, exposing its eight required child views. The root must be a
 * ConstraintLayout.
 */
public final class FragmentHome1Binding implements b3.b_2 {
  @d.i0_2
  public final ConstraintLayout rootView;

  @d.i0_2
  public final FrameLayout addressContainer;

  @d.i0_2
  public final ImageView btnClose;

  @d.i0_2
  public final TextView btnOpen;

  @d.i0_2
  public final LinearLayout filter;

  @d.i0_2
  public final DrawableTextView filterCity;

  @d.i0_2
  public final MagicIndicator magicIndicator;

  @d.i0_2
  public final TextView notiText;

  @d.i0_2
  public final ViewPager viewPager;

  public FragmentHome1Binding(@d.i0_2 ConstraintLayout rootView,
      @d.i0_2 FrameLayout addressContainer, @d.i0_2 ImageView btnClose,
      @d.i0_2 TextView btnOpen, @d.i0_2 LinearLayout filter,
      @d.i0_2 DrawableTextView filterCity, @d.i0_2 MagicIndicator magicIndicator,
      @d.i0_2 TextView notiText, @d.i0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.filter = filter;
    this.filterCity = filterCity;
    this.magicIndicator = magicIndicator;
    this.notiText = notiText;
    this.viewPager = viewPager;
  }

  @Override
  @d.i0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d.i0_2
  public static FragmentHome1Binding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static FragmentHome1Binding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static FragmentHome1Binding bind(@d.i0_2 View rootView) {
    // id is written before every lookup and read only after a break, so the exception names the
    // first child that came back null, in the order below.
    int id;
    missingId: {
      id = R.id.address_container;
      FrameLayout addressContainer = (FrameLayout) b3.c_2.a(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) b3.c_2.a(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = (TextView) b3.c_2.a(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = (LinearLayout) b3.c_2.a(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterCity;
      // Cast to the custom DrawableTextView. If the layout declares a plain TextView under this
      // id, the cast throws ClassCastException instead of the missing-view error.
      DrawableTextView filterCity = (DrawableTextView) b3.c_2.a(rootView, id);
      if (filterCity == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) b3.c_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.noti_text;
      TextView notiText = (TextView) b3.c_2.a(rootView, id);
      if (notiText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) b3.c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and any other root type fails this cast.
      return new FragmentHome1Binding((ConstraintLayout) rootView, addressContainer, btnClose,
          btnOpen, filter, filterCity, magicIndicator, notiText, viewPager);
    }
    // Only reached by a break. getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
