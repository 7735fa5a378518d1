/*
 * Gives typed access to the fragment_home2 layout: a ConstraintLayout root holding a
 * MagicIndicator and a ViewPager. bind resolves magic_indicator and then view_pager. It constructs
 * the binding only if both are found, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.wq.bdxq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHome2Binding implements ViewBinding {
  /**
   * The view the layout inflates to. getRoot returns it typed as ConstraintLayout rather than the
   * plain View of the ViewBinding interface.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public FragmentHome2Binding(@NonNull ConstraintLayout root,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only for layout parameters. Adding to it is a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    int id;
    // On a missing view, leaves the block with that view's id.
    missingId: {
      id = R.id.magic_indicator;
      // Searches the views below rootView for the id. A view found with this id that is not a
      // MagicIndicator fails with ClassCastException.
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHome2Binding((ConstraintLayout) rootView, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
