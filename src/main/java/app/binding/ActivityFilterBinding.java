/*
 * Holds typed references to the views of the activity_filter layout so callers avoid repeated
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind finds
 * each required child by ID, wraps the included toolbar in its own SimpleToolbarBinding, and
 * passes everything to the constructor. All fields are set once there and never change, and
 * getRoot returns the top-level LinearLayout. A missing child makes bind throw instead of
 * returning a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.jaygoo.widget.RangeSeekBar;
import com.wq.bdxq.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ageRange;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout goddessCtn;

  @NonNull
  public final TextView save;

  @NonNull
  public final RangeSeekBar seekbar;

  @NonNull
  public final LinearLayout selectCity;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final SwitchView swActive;

  @NonNull
  public final SwitchView swGoddess;

  @NonNull
  public final SwitchView swReal;

  @NonNull
  public final SwitchView swVip;

  @NonNull
  public final TextView vipHint;

  public ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView ageRange,
      @NonNull TextView city, @NonNull LinearLayout goddessCtn, @NonNull TextView save,
      @NonNull RangeSeekBar seekbar, @NonNull LinearLayout selectCity,
      @NonNull SimpleToolbarBinding simpleToolbar, @NonNull SwitchView swActive,
      @NonNull SwitchView swGoddess, @NonNull SwitchView swReal, @NonNull SwitchView swVip,
      @NonNull TextView vipHint) {
    this.rootView = rootView;
    this.ageRange = ageRange;
    this.city = city;
    this.goddessCtn = goddessCtn;
    this.save = save;
    this.seekbar = seekbar;
    this.selectCity = selectCity;
    this.simpleToolbar = simpleToolbar;
    this.swActive = swActive;
    this.swGoddess = swGoddess;
    this.swReal = swReal;
    this.swVip = swVip;
    this.vipHint = vipHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached. Attaching is then done by addView below only when asked, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails, the labelled block is left with
    // id still naming that view. For example, if age_range is found but city is not, id stays
    // R.id.city and the error reports city.
    int id;
    missingId: {
      id = R.id.age_range;
      TextView ageRange = ViewBindings.findChildViewById(rootView, id);
      if (ageRange == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.goddess_ctn;
      LinearLayout goddessCtn = ViewBindings.findChildViewById(rootView, id);
      if (goddessCtn == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seekbar;
      RangeSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.select_city;
      LinearLayout selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // Wrapping the toolbar view here gives the caller typed access to the views inside the
      // included layout.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.sw_active;
      SwitchView swActive = ViewBindings.findChildViewById(rootView, id);
      if (swActive == null) {
        break missingId;
      }

      id = R.id.sw_goddess;
      SwitchView swGoddess = ViewBindings.findChildViewById(rootView, id);
      if (swGoddess == null) {
        break missingId;
      }

      id = R.id.sw_real;
      SwitchView swReal = ViewBindings.findChildViewById(rootView, id);
      if (swReal == null) {
        break missingId;
      }

      id = R.id.sw_vip;
      SwitchView swVip = ViewBindings.findChildViewById(rootView, id);
      if (swVip == null) {
        break missingId;
      }

      id = R.id.vip_hint;
      TextView vipHint = ViewBindings.findChildViewById(rootView, id);
      if (vipHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityFilterBinding((LinearLayout) rootView, ageRange, city, goddessCtn, save,
          seekbar, selectCity, binding_simpleToolbar, swActive, swGoddess, swReal, swVip, vipHint);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
