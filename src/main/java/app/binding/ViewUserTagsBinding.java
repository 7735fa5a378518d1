/*
 * Binds the view_user_tags layout: a LinearLayout root with three ImageViews and two TextViews,
 * found under the ids goddess, occupation, real_man, service and svip. Both inflate overloads
 * inflate the layout and call bind, which checks the five ids in that order. It returns an
 * instance only if all are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class ViewUserTagsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * R.id.goddess and R.id.real_man are also used by ItemFriendCardBinding; that causes no clash,
     * because each bind searches only under its own root view.
     */
    @NonNull
    public final ImageView goddess;

    @NonNull
    public final TextView occupation;

    @NonNull
    public final TextView realMan;

    @NonNull
    public final ImageView service;

    @NonNull
    public final ImageView svip;

    /**
     * Stores the five views without checks; bind is what ensures each one is non-null.
     */
    public ViewUserTagsBinding(@NonNull LinearLayout rootView, @NonNull ImageView goddess,
        @NonNull TextView occupation, @NonNull TextView realMan, @NonNull ImageView service,
        @NonNull ImageView svip) {
        this.rootView = rootView;
        this.goddess = goddess;
        this.occupation = occupation;
        this.realMan = realMan;
        this.service = service;
        this.svip = svip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserTagsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only shapes layout params; attaching happens
        // in the addView below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_user_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserTagsBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // For example, if service and svip are both missing, the first three lookups succeed and
        // the break at service leaves id at R.id.service, so only service is named and svip is
        // never searched.
        missingId: {
            id = R.id.goddess;
            ImageView goddess = ViewBindings.findChildViewById(rootView, id);
            if (goddess == null) {
                break missingId;
            }

            id = R.id.occupation;
            TextView occupation = ViewBindings.findChildViewById(rootView, id);
            if (occupation == null) {
                break missingId;
            }

            id = R.id.real_man;
            TextView realMan = ViewBindings.findChildViewById(rootView, id);
            if (realMan == null) {
                break missingId;
            }

            id = R.id.service;
            ImageView service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }

            id = R.id.svip;
            ImageView svip = ViewBindings.findChildViewById(rootView, id);
            if (svip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException after the five lookups pass.
            return new ViewUserTagsBinding((LinearLayout) rootView, goddess, occupation, realMan,
                service, svip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
