package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import d.i0_2;
import d.j0_2;

/**
 * Holds the views of R.layout.activity_input_user_info. All of them are looked up once in bind,
 * and each final field is set only by the constructor.
 */
public final class InputUserInfoBinding implements b_2 {
  @i0_2
  public final ConstraintLayout root;

  @i0_2
  public final LinearLayout birthdaySelect;

  @i0_2
  public final TextView birthdayTv;

  @i0_2
  public final View citySelectDivider;

  @i0_2
  public final TextView confirmTv;

  @i0_2
  public final LinearLayout heightSelect;

  @i0_2
  public final TextView heightTv;

  @i0_2
  public final TextView iconHint;

  @i0_2
  public final EditText nickName;

  @i0_2
  public final LinearLayout occupationSelect;

  @i0_2
  public final TextView occupationTv;

  @i0_2
  public final RoundImageView selectImgIv;

  @i0_2
  public final EditText selfIntro;

  @i0_2
  public final SimpleToolbarBinding simpleToolbar;

  @i0_2
  public final LinearLayout weightSelect;

  @i0_2
  public final TextView weightTv;

  public InputUserInfoBinding(@i0_2 ConstraintLayout root, @i0_2 LinearLayout birthdaySelect,
      @i0_2 TextView birthdayTv, @i0_2 View citySelectDivider, @i0_2 TextView confirmTv,
      @i0_2 LinearLayout heightSelect, @i0_2 TextView heightTv, @i0_2 TextView iconHint,
      @i0_2 EditText nickName, @i0_2 LinearLayout occupationSelect,
      @i0_2 TextView occupationTv, @i0_2 RoundImageView selectImgIv,
      @i0_2 EditText selfIntro, @i0_2 SimpleToolbarBinding simpleToolbar,
      @i0_2 LinearLayout weightSelect, @i0_2 TextView weightTv) {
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
  @i0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @i0_2
  public static InputUserInfoBinding inflate(@i0_2 LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and left detached, so the caller must add it
    // to a view tree.
    return inflate(inflater, null, false);
  }

  @i0_2
  public static InputUserInfoBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Any parent given only supplies layout params
    // here. Attaching happens below, so bind always receives the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_input_user_info, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static InputUserInfoBinding bind(@i0_2 View rootView) {
    // Breaking out of the labeled block reports the id of the first missing view.
    int id;
    // Views are checked in this order, so when several are missing only the first one listed here
    // is named in the exception.
    missingId: {
      id = R.id.birthday_select;
      LinearLayout birthdaySelect = c_2.a(rootView, id);
      if (birthdaySelect == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayTv = c_2.a(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.city_select_divider;
      View citySelectDivider = c_2.a(rootView, id);
      if (citySelectDivider == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = c_2.a(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.height_select;
      LinearLayout heightSelect = c_2.a(rootView, id);
      if (heightSelect == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = c_2.a(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.icon_hint;
      TextView iconHint = c_2.a(rootView, id);
      if (iconHint == null) {
        break missingId;
      }

      id = R.id.nickName;
      EditText nickName = c_2.a(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.occupation_select;
      LinearLayout occupationSelect = c_2.a(rootView, id);
      if (occupationSelect == null) {
        break missingId;
      }

      id = R.id.occupation_tv;
      TextView occupationTv = c_2.a(rootView, id);
      if (occupationTv == null) {
        break missingId;
      }

      id = R.id.select_img_iv;
      RoundImageView selectImgIv = c_2.a(rootView, id);
      if (selectImgIv == null) {
        break missingId;
      }

      id = R.id.self_intro;
      EditText selfIntro = c_2.a(rootView, id);
      if (selfIntro == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      View simpleToolbar = c_2.a(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding as soon as it is found, so the field holds a
      // SimpleToolbarBinding rather than the bare view.
      SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

      id = R.id.weight_select;
      LinearLayout weightSelect = c_2.a(rootView, id);
      if (weightSelect == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      TextView weightTv = c_2.a(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A missing child is therefore reported
      // before a root that is not a ConstraintLayout, which would throw ClassCastException here.
      return new InputUserInfoBinding((ConstraintLayout) rootView, birthdaySelect, birthdayTv,
          citySelectDivider, confirmTv, heightSelect, heightTv, iconHint, nickName, occupationSelect,
          occupationTv, selectImgIv, selfIntro, binding_simpleToolbar, weightSelect, weightTv);
    }
    // id still holds the id that failed, because it is assigned just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
