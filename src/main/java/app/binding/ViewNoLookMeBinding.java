/*
 * Binds view_no_look_me, a LinearLayout root containing a LinearLayout no_look_me and TextViews
 * open_vip and tips. The inflate overloads create the tree and pass it to bind, and bind also
 * works on a root inflated elsewhere. The three children are looked up in a fixed order, and the
 * first one missing stops the lookups and is named in a thrown NullPointerException.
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

import com.wq.bdxq.R;

public final class ViewNoLookMeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by id under the root and held apart from rootView.
     */
    @NonNull
    public final LinearLayout noLookMe;

    @NonNull
    public final TextView openVip;

    @NonNull
    public final TextView tips;

    public ViewNoLookMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noLookMe,
            @NonNull TextView openVip, @NonNull TextView tips) {
        this.rootView = rootView;
        this.noLookMe = noLookMe;
        this.openVip = openVip;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoLookMeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNoLookMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_no_look_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNoLookMeBinding bind(@NonNull View rootView) {
        // Holds whichever child id is being looked up, so after a break it is the one that was
        // absent.
        int id;
        missingId: {
            id = R.id.no_look_me;
            LinearLayout noLookMe = ViewBindings.findChildViewById(rootView, id);
            if (noLookMe == null) {
                break missingId;
            }

            id = R.id.open_vip;
            TextView openVip = ViewBindings.findChildViewById(rootView, id);
            if (openVip == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // Reached only when no_look_me, open_vip and tips are all present; a root that is not
            // a LinearLayout throws ClassCastException here.
            return new ViewNoLookMeBinding((LinearLayout) rootView, noLookMe, openVip, tips);
        }
        // For example, if open_vip is absent, the lookup stops before tips, and the message names
        // open_vip even when tips is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
