/*
 * Wraps one inflated activity_my_moments view tree and holds direct references to its
 * RelativeLayout root, a LinearLayout with id content and a nested toolbar binding, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind, and bind can also be
 * given a root view that already exists. bind checks each required child in turn and either
 * returns a fully filled instance or throws before any instance is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class ActivityMyMomentsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView; bind passes the one cast root to both constructor parameters.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout content;

    /**
     * Built from the view found under simple_toolbar, so the toolbar's own children are reached
     * through this nested binding rather than through fields here.
     */
    @NonNull
    public final SimpleToolbarBinding simpleToolbar;

    public ActivityMyMomentsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootLayout, @NonNull LinearLayout content,
            @NonNull SimpleToolbarBinding simpleToolbar) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.content = content;
        this.simpleToolbar = simpleToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMomentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the parent only supplies layout params for the
        // root and attaching is done by hand below; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_my_moments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to RelativeLayout before any lookup, so a root of another type throws
     * ClassCastException before missing children are checked.
     */
    @NonNull
    public static ActivityMyMomentsBinding bind(@NonNull View rootView) {
        // the root layout is exposed both as the root and as its own field
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        // Set before each lookup so that, after a break, it holds the child that was not found.
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.simple_toolbar;
            View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbar == null) {
                break missingId;
            }
            SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

            return new ActivityMyMomentsBinding(rootLayout, rootLayout, content,
                    binding_simpleToolbar);
        }
        // Only the first missing id is reported because lookups stop at the first break; a layout
        // lacking both children names content, not simple_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
