package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import b3.b_2;
import b3.c_2;

import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.wq.bdxq.R;
import com.wq.bdxq.widgets.DrawableTextView;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import d.i0_2;
import d.j0_2;

/**
 * Binding for activity_register; bind looks up every child once and a missing one fails the whole
 * bind.
 */
public final class ActivityRegisterBinding implements b_2 {
    @i0_2
    public final LinearLayout birthdaySelect;
    @i0_2
    public final TextView birthdayTv;
    @i0_2
    public final LinearLayout citySelect;
    @i0_2
    public final TextView cityTv;
    @i0_2
    public final TextView confirmTv;
    @i0_2
    public final DrawableTextView female;
    @i0_2
    public final LVCircularRing loadingView;
    @i0_2
    public final DrawableTextView male;
    @i0_2
    public final EditText nickName;
    @i0_2
    public final RoundImageView selectImg;
    @i0_2
    public final LinearLayout sexSelect;
    @i0_2
    public final SimpleToolbarBinding simpleToolbar;
    @i0_2
    public final LinearLayout root;
    @i0_2
    public final TextView text;
    @i0_2
    public final TextView secondText;

    public ActivityRegisterBinding(@i0_2 LinearLayout root, @i0_2 LinearLayout birthdaySelect,
                                   @i0_2 TextView birthdayTv, @i0_2 LinearLayout citySelect, @i0_2 TextView cityTv,
                                   @i0_2 TextView confirmTv, @i0_2 DrawableTextView female, @i0_2 LVCircularRing loadingView,
                                   @i0_2 DrawableTextView male, @i0_2 EditText nickName, @i0_2 RoundImageView selectImg,
                                   @i0_2 LinearLayout sexSelect, @i0_2 SimpleToolbarBinding simpleToolbar, @i0_2 TextView text,
                                   @i0_2 TextView secondText) {
        this.root = root;
        this.birthdaySelect = birthdaySelect;
        this.birthdayTv = birthdayTv;
        this.citySelect = citySelect;
        this.cityTv = cityTv;
        this.confirmTv = confirmTv;
        this.female = female;
        this.loadingView = loadingView;
        this.male = male;
        this.nickName = nickName;
        this.selectImg = selectImg;
        this.sexSelect = sexSelect;
        this.simpleToolbar = simpleToolbar;
        this.text = text;
        this.secondText = secondText;
    }

    @Override
    @i0_2
    public LinearLayout getRoot() {
        return root;
    }

    @i0_2
    public static ActivityRegisterBinding inflate(@i0_2 LayoutInflater inflater) {
        // With no parent, layout params declared on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @i0_2
    public static ActivityRegisterBinding inflate(@i0_2 LayoutInflater inflater,
                                                  @j0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind always gets the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // parent must be non-null when attachToParent is true, else addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static ActivityRegisterBinding bind(@i0_2 View rootView) {
        // id always holds the last ID tried, so the error names the first view that was not found.
        int id;
        missingId:
        {
            id = R.id.birthday_select;
            LinearLayout birthdaySelect = (LinearLayout) c_2.a(rootView, id);
            if (birthdaySelect != null) {
                id = R.id.birthday_tv;
                TextView birthdayTv = (TextView) c_2.a(rootView, id);
                if (birthdayTv != null) {
                    id = R.id.city_select;
                    LinearLayout citySelect = (LinearLayout) c_2.a(rootView, id);
                    if (citySelect != null) {
                        id = R.id.city_tv;
                        TextView cityTv = (TextView) c_2.a(rootView, id);
                        if (cityTv != null) {
                            id = R.id.confirmTv;
                            TextView confirmTv = (TextView) c_2.a(rootView, id);
                            if (confirmTv != null) {
                                id = R.id.female;
                                DrawableTextView female = (DrawableTextView) c_2.a(rootView, id);
                                if (female != null) {
                                    id = R.id.loading_view;
                                    LVCircularRing loadingView = (LVCircularRing) c_2.a(rootView, id);
                                    if (loadingView != null) {
                                        id = R.id.male;
                                        DrawableTextView male = (DrawableTextView) c_2.a(rootView, id);
                                        if (male != null) {
                                            id = R.id.nickName;
                                            EditText nickName = (EditText) c_2.a(rootView, id);
                                            if (nickName != null) {
                                                id = R.id.select_img_iv;
                                                RoundImageView selectImg = (RoundImageView) c_2.a(rootView, id);
                                                if (selectImg != null) {
                                                    id = R.id.sex_select;
                                                    LinearLayout sexSelect = (LinearLayout) c_2.a(rootView, id);
                                                    if (sexSelect != null) {
                                                        id = R.id.simple_toolbar;
                                                        // The included toolbar is found as a plain View and
                                                        // then wrapped by SimpleToolbarBinding.bind.
                                                        View simpleToolbar = c_2.a(rootView, id);
                                                        if (simpleToolbar != null) {
                                                            SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);
                                                            id = R.id.text;
                                                            TextView text = (TextView) c_2.a(rootView, id);
                                                            if (text != null) {
                                                                id = R.id.text2;
                                                                TextView secondText = (TextView) c_2.a(rootView, id);
                                                                if (secondText != null) {
                                                                    // Cast assumes the layout root is a LinearLayout;
                                                                    // any other root throws ClassCastException.
                                                                    return new ActivityRegisterBinding((LinearLayout) rootView,
                                                                            birthdaySelect, birthdayTv, citySelect, cityTv, confirmTv,
                                                                            female, loadingView, male, nickName, selectImg, sexSelect,
                                                                            binding_simpleToolbar, text, secondText);
                                                                }
                                                                break missingId;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
