/*
 * Holds typed references to the views of the activity_register layout, built by inflate and bind.
 * bind looks up fourteen children in a fixed order, binds the simple_toolbar include through
 * SimpleToolbarBinding, and casts the root to LinearLayout. The first view not found ends the
 * search and is reported by its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.wq.bdxq.R;
import com.wq.bdxq.widgets.DrawableTextView;
import com.wq.bdxq.widgets.roundView.RoundImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout birthdaySelect;
    @NonNull
    public final TextView birthdayTv;
    @NonNull
    public final LinearLayout citySelect;
    @NonNull
    public final TextView cityTv;
    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final DrawableTextView female;
    @NonNull
    public final LVCircularRing loadingView;
    @NonNull
    public final DrawableTextView male;
    @NonNull
    public final EditText nickName;
    /**
     * Bound from the id select_img_iv, not select_img.
     */
    @NonNull
    public final RoundImageView selectImg;
    @NonNull
    public final LinearLayout sexSelect;
    /**
     * Holds the binding for the included toolbar rather than the raw view, so the toolbar's own
     * children are reached through it.
     */
    @NonNull
    public final SimpleToolbarBinding simpleToolbar;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView text;
    /**
     * Bound from the id text2.
     */
    @NonNull
    public final TextView secondText;

    /**
     * Argument order differs from field order: root comes first, and the toolbar binding sits
     * between sexSelect and text, matching the single call in bind.
     */
    public ActivityRegisterBinding(@NonNull LinearLayout root, @NonNull LinearLayout birthdaySelect,
                                   @NonNull TextView birthdayTv, @NonNull LinearLayout citySelect, @NonNull TextView cityTv,
                                   @NonNull TextView confirmTv, @NonNull DrawableTextView female, @NonNull LVCircularRing loadingView,
                                   @NonNull DrawableTextView male, @NonNull EditText nickName, @NonNull RoundImageView selectImg,
                                   @NonNull LinearLayout sexSelect, @NonNull SimpleToolbarBinding simpleToolbar, @NonNull TextView text,
                                   @NonNull TextView secondText) {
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
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true the root is
        // added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView, and the checks nest so that a later view is only
     * searched for once every earlier one was found.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when a lookup returns null, it still holds the id
        // that failed; for example, if city_tv is absent, id ends as R.id.city_tv and the message
        // names that resource.
        int id;
        missingId:
        {
            // The order of these checks decides which id is reported when several views are
            // missing: the earliest one in this chain wins.
            id = R.id.birthday_select;
            LinearLayout birthdaySelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (birthdaySelect != null) {
                id = R.id.birthday_tv;
                TextView birthdayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (birthdayTv != null) {
                    id = R.id.city_select;
                    LinearLayout citySelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (citySelect != null) {
                        id = R.id.city_tv;
                        TextView cityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (cityTv != null) {
                            id = R.id.confirmTv;
                            TextView confirmTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (confirmTv != null) {
                                id = R.id.female;
                                DrawableTextView female = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                if (female != null) {
                                    id = R.id.loading_view;
                                    LVCircularRing loadingView = (LVCircularRing) ViewBindings.findChildViewById(rootView, id);
                                    if (loadingView != null) {
                                        id = R.id.male;
                                        DrawableTextView male = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (male != null) {
                                            id = R.id.nickName;
                                            EditText nickName = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (nickName != null) {
                                                id = R.id.select_img_iv;
                                                RoundImageView selectImg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (selectImg != null) {
                                                    id = R.id.sex_select;
                                                    LinearLayout sexSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (sexSelect != null) {
                                                        id = R.id.simple_toolbar;
                                                        View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (simpleToolbar != null) {
                                                            // The include's view is wrapped in its own binding
                                                            // before the remaining two lookups.
                                                            SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);
                                                            id = R.id.text;
                                                            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (text != null) {
                                                                id = R.id.text2;
                                                                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (secondText != null) {
                                                                    // The cast assumes the layout root is a
                                                                    // LinearLayout; any other root type fails with
                                                                    // ClassCastException.
                                                                    return new ActivityRegisterBinding((LinearLayout) rootView,
                                                                            birthdaySelect, birthdayTv, citySelect, cityTv, confirmTv,
                                                                            female, loadingView, male, nickName, selectImg, sexSelect,
                                                                            binding_simpleToolbar, text, secondText);
                                                                }
                                                                // Only this branch breaks explicitly; every other
                                                                // null check simply falls out of the labelled block,
                                                                // which reaches the same throw.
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
        // getResourceName returns the fully qualified name, in package:type/entry form, and that
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
