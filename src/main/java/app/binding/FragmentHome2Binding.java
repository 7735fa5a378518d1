package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.wq.bdxq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the two views of fragment_home2. Unlike most sibling bindings, its root is a
 * ConstraintLayout.
 */
public final class FragmentHome2Binding implements b3.b_2 {
  @d.i0_2
  public final ConstraintLayout root;

  @d.i0_2
  public final MagicIndicator magicIndicator;

  @d.i0_2
  public final ViewPager viewPager;

  public FragmentHome2Binding(@d.i0_2 ConstraintLayout root,
      @d.i0_2 MagicIndicator magicIndicator, @d.i0_2 ViewPager viewPager) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @d.i0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @d.i0_2
  public static FragmentHome2Binding inflate(@d.i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.i0_2
  public static FragmentHome2Binding inflate(@d.i0_2 LayoutInflater inflater,
      @d.j0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts. Attaching happens
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.i0_2
  public static FragmentHome2Binding bind(@d.i0_2 View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) b3.c_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) b3.c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new FragmentHome2Binding((ConstraintLayout) rootView, magicIndicator, viewPager);
    }
    // If both views are missing, only magic_indicator is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
