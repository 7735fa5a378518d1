/*
 * Binds the home fragment layout, a ConstraintLayout root with an address container, close and
 * open buttons, a filter row with a city text view, a MagicIndicator, a notice text and a
 * ViewPager. inflate creates the tree and passes it to bind. bind looks up eight views in a fixed
 * order, stopping at the first absent one. The constructor keeps every view as a final field for
 * the fragment to use directly.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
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

public final class FragmentHome1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addressContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final DrawableTextView filterCity;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView notiText;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHome1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addressContainer, @NonNull ImageView btnClose,
      @NonNull TextView btnOpen, @NonNull LinearLayout filter,
      @NonNull DrawableTextView filterCity, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView notiText, @NonNull ViewPager viewPager) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only supplies layout params; addView
    // attaches it afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // id tracks the current lookup; for example, if filter is found but filterCity is not, the
    // break leaves id at R.id.filterCity and the message names that view.
    int id;
    missingId: {
      id = R.id.address_container;
      FrameLayout addressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterCity;
      // DrawableTextView is a custom widget, so the layout must declare this class or a subclass
      // here, or the cast fails.
      DrawableTextView filterCity = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterCity == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // MagicIndicator comes from an external indicator library and is cast like any other view.
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.noti_text;
      TextView notiText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notiText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new FragmentHome1Binding((ConstraintLayout) rootView, addressContainer, btnClose,
          btnOpen, filter, filterCity, magicIndicator, notiText, viewPager);
    }
    // Reached only by a break, so id is the first required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
