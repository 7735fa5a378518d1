/*
 * Collects the views of the activity_input_user_info layout: two EditTexts, an image view with a
 * hint text, four LinearLayouts for birthday, height, occupation and weight each with a TextView
 * of matching name, a divider, a confirm text and an included toolbar. inflate builds the tree and
 * passes its ConstraintLayout root to bind, which resolves fifteen ids in a fixed order. The
 * toolbar is found as a plain View and wrapped by SimpleToolbarBinding.bind, so callers reach its
 * inner views through simpleToolbar rather than through a view field here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout birthdaySelect;

  @NonNull
  public final TextView birthdayTv;

  /**
   * Typed as plain View, so bind accepts any widget class that carries the city_select_divider id.
   */
  @NonNull
  public final View citySelectDivider;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout heightSelect;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final TextView iconHint;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final LinearLayout occupationSelect;

  @NonNull
  public final TextView occupationTv;

  @NonNull
  public final RoundImageView selectImgIv;

  @NonNull
  public final EditText selfIntro;

  /**
   * Holds the nested binding built from the view found under simple_toolbar, not that view itself.
   */
  @NonNull
  public final SimpleToolbarBinding simpleToolbar;

  @NonNull
  public final LinearLayout weightSelect;

  @NonNull
  public final TextView weightTv;

  /**
   * Parameters follow the order of bind's lookups, with the root first. Two same-typed arguments
   * passed in swapped order, such as two of the TextViews, would still compile but would swap the
   * references.
   */
  public InputUserInfoBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout birthdaySelect,
      @NonNull TextView birthdayTv, @NonNull View citySelectDivider, @NonNull TextView confirmTv,
      @NonNull LinearLayout heightSelect, @NonNull TextView heightTv, @NonNull TextView iconHint,
      @NonNull EditText nickName, @NonNull LinearLayout occupationSelect,
      @NonNull TextView occupationTv, @NonNull RoundImageView selectImgIv,
      @NonNull EditText selfIntro, @NonNull SimpleToolbarBinding simpleToolbar,
      @NonNull LinearLayout weightSelect, @NonNull TextView weightTv) {
    this.root = root;
    this.birthdaySelect = birthdaySelect;
    this.birthdayTv = birthdayTv;
    this.citySelectDivider = citySelectDivider;
    this.confirmTv = confirmTv;
    this.heightSelect = heightSelect;
    this.heightTv = heightTv;
    this.iconHint = iconHint;
    this.nickName = nickName;
    this.occupationSelect = occupationSelect;
    this.occupationTv = occupationTv;
    this.selectImgIv = selectImgIv;
    this.selfIntro = selfIntro;
    this.simpleToolbar = simpleToolbar;
    this.weightSelect = weightSelect;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the layout's own root for bind.
    // With true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_input_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputUserInfoBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // The checks run from birthday_select to weight_tv. If icon_hint and weight_select are both
    // missing, only icon_hint is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.birthday_select;
      LinearLayout birthdaySelect = ViewBindings.findChildViewById(rootView, id);
      if (birthdaySelect == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.city_select_divider;
      View citySelectDivider = ViewBindings.findChildViewById(rootView, id);
      if (citySelectDivider == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.height_select;
      LinearLayout heightSelect = ViewBindings.findChildViewById(rootView, id);
      if (heightSelect == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.icon_hint;
      TextView iconHint = ViewBindings.findChildViewById(rootView, id);
      if (iconHint == null) {
        break missingId;
      }

      id = R.id.nickName;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.occupation_select;
      LinearLayout occupationSelect = ViewBindings.findChildViewById(rootView, id);
      if (occupationSelect == null) {
        break missingId;
      }

      id = R.id.occupation_tv;
      TextView occupationTv = ViewBindings.findChildViewById(rootView, id);
      if (occupationTv == null) {
        break missingId;
      }

      id = R.id.select_img_iv;
      RoundImageView selectImgIv = ViewBindings.findChildViewById(rootView, id);
      if (selectImgIv == null) {
        break missingId;
      }

      id = R.id.self_intro;
      EditText selfIntro = ViewBindings.findChildViewById(rootView, id);
      if (selfIntro == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // This runs between the simple_toolbar and weight_select checks, so anything thrown while
      // binding the toolbar surfaces before weight_select and weight_tv are looked up.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.weight_select;
      LinearLayout weightSelect = ViewBindings.findChildViewById(rootView, id);
      if (weightSelect == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. binding_simpleToolbar is passed in
      // place of the raw toolbar view.
      return new InputUserInfoBinding((ConstraintLayout) rootView, birthdaySelect, birthdayTv,
          citySelectDivider, confirmTv, heightSelect, heightTv, iconHint, nickName, occupationSelect,
          occupationTv, selectImgIv, selfIntro, binding_simpleToolbar, weightSelect, weightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
