/*
 * Binds the activity_select_sex layout: a ConstraintLayout root with a confirm TextView and two
 * ImageViews. Callers get an instance from inflate, or from bind on a view they already inflated;
 * either way bind checks confirm_tv, sex_man_iv and sex_woman_iv in that order. The first one
 * absent stops the checks and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class ActivitySelectSexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final ImageView sexManIv;

    @NonNull
    public final ImageView sexWomanIv;

    /**
     * Stores the views without checking them; only bind guarantees that all three are non-null.
     */
    public ActivitySelectSexBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView confirmTv, @NonNull ImageView sexManIv, @NonNull ImageView sexWomanIv) {
        this.rootView = rootView;
        this.confirmTv = confirmTv;
        this.sexManIv = sexManIv;
        this.sexWomanIv = sexWomanIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call, so the parent only shapes the layout params;
        // the view is added by hand below, which needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_select_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectSexBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.confirm_tv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.sex_man_iv;
            ImageView sexManIv = ViewBindings.findChildViewById(rootView, id);
            if (sexManIv == null) {
                break missingId;
            }

            id = R.id.sex_woman_iv;
            ImageView sexWomanIv = ViewBindings.findChildViewById(rootView, id);
            if (sexWomanIv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException once all three lookups have passed.
            return new ActivitySelectSexBinding((ConstraintLayout) rootView, confirmTv, sexManIv,
                sexWomanIv);
        }
        // For example, if only sex_woman_iv is missing, the first two lookups succeed, id is left
        // at R.id.sex_woman_iv, and the message ends with that id in package:id/sex_woman_iv form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
