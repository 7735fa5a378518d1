/*
 * Binds view_no_like_me, a LinearLayout root containing a LinearLayout no_like_me and TextViews
 * open_vip and tips. Instances come from the inflate overloads, which inflate and then bind, or
 * from bind on a root that already exists. bind either returns an instance with all three children
 * set or throws a NullPointerException naming the first child id it could not find.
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

public final class ViewNoLikeMeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by id under the root, separately from rootView.
     */
    @NonNull
    public final LinearLayout noLikeMe;

    @NonNull
    public final TextView openVip;

    @NonNull
    public final TextView tips;

    public ViewNoLikeMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noLikeMe,
            @NonNull TextView openVip, @NonNull TextView tips) {
        this.rootView = rootView;
        this.noLikeMe = noLikeMe;
        this.openVip = openVip;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNoLikeMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params at this step; it is
        // attached to the parent only if attachToParent is true.
        View root = inflater.inflate(R.layout.view_no_like_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNoLikeMeBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup; the order no_like_me, open_vip, tips decides
        // which id an error names when several are absent.
        int id;
        missingId: {
            id = R.id.no_like_me;
            LinearLayout noLikeMe = ViewBindings.findChildViewById(rootView, id);
            if (noLikeMe == null) {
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

            // The cast happens only after all three children are found, and it succeeds only for a
            // LinearLayout root.
            return new ViewNoLikeMeBinding((LinearLayout) rootView, noLikeMe, openVip, tips);
        }
        // For example, with no_like_me and open_vip present but tips absent, id is tips here and
        // the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
