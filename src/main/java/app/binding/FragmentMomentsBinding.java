/*
 * Wraps the fragment_moments layout, whose RelativeLayout root holds a ViewPager, a
 * MagicIndicator, several image and text controls and two FrameLayout containers. inflate builds
 * the view tree and passes its root to bind. bind resolves nine ids in a fixed order and either
 * returns a holder with every reference set or throws, naming the first id it could not find.
 * Every field is final and assigned once, so a holder stays tied to the one view tree it was bound
 * to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMomentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout addressContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnOpenNow;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout momentsProcessContainer;

  @NonNull
  public final TextView notiText;

  @NonNull
  public final ImageView publish;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references as given without checking them; the NonNull annotations are only hints,
   * so bind is the path that ensures none is null.
   */
  public FragmentMomentsBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout addressContainer, @NonNull ImageView btnClose, @NonNull TextView btnOpen,
      @NonNull TextView btnOpenNow, @NonNull MagicIndicator magicIndicator,
      @NonNull FrameLayout momentsProcessContainer, @NonNull TextView notiText,
      @NonNull ImageView publish, @NonNull ViewPager viewPager) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params, so the layout_ attributes on the
    // XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // The lookup order decides which id is named when several are missing. For example, if
    // btn_open and view_pager are both absent, btn_open is reported because its check runs first.
    missingId: {
      id = R.id.address_container;
      FrameLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_open_now;
      TextView btnOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNow == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.moments_process_container;
      FrameLayout momentsProcessContainer = ViewBindings.findChildViewById(rootView, id);
      if (momentsProcessContainer == null) {
        break missingId;
      }

      id = R.id.noti_text;
      TextView notiText = ViewBindings.findChildViewById(rootView, id);
      if (notiText == null) {
        break missingId;
      }

      id = R.id.publish;
      ImageView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a RelativeLayout,
      // even after all nine children were found.
      return new FragmentMomentsBinding((RelativeLayout) rootView, addressContainer, btnClose,
          btnOpen, btnOpenNow, magicIndicator, momentsProcessContainer, notiText, publish,
          viewPager);
    }
    // id still holds the value assigned just before the break, which is the missing view's id.
    // getResourceName expands it to the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
