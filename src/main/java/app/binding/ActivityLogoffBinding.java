/*
 * Inflates the activity_logoff layout and holds typed references to its two text views and its
 * included toolbar. Both inflate overloads end in bind. bind looks up each child by id and builds
 * the binding, or throws NullPointerException naming the first id it could not find.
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

/**
 * View Binding for activity_logoff.xml
 *
 * Usage:
 * ActivityLogoffBinding binding = ActivityLogoffBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 */
public final class ActivityLogoffBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelLogoff;
    @NonNull
    public final TextView confirmLogoff;
    /**
     * The included toolbar is held as its own binding rather than as a raw View, so its children
     * are reached through simpleToolbar.
     */
    @NonNull
    public final SimpleToolbarBinding simpleToolbar;

    public ActivityLogoffBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView cancelLogoff,
                                 @NonNull TextView confirmLogoff,
                                 @NonNull SimpleToolbarBinding simpleToolbar) {
        this.rootView = rootView;
        this.cancelLogoff = cancelLogoff;
        this.confirmLogoff = confirmLogoff;
        this.simpleToolbar = simpleToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent is passed only so the inflater can build layout params from it, and attaching is
        // left to addView below. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_logoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoffBinding bind(@NonNull View view) {
        // id holds the lookup in progress, so after a failed nested check the message names
        // exactly the missing view. For example, if cancel_logoff is found but confirm_logoff is
        // not, id is still confirm_logoff when the throw runs.
        int id;

        id = R.id.cancel_logoff;
        TextView cancelLogoff = ViewBindings.findChildViewById(view, id);
        if (cancelLogoff != null) {
            id = R.id.confirm_logoff;
            TextView confirmLogoff = ViewBindings.findChildViewById(view, id);
            if (confirmLogoff != null) {
                id = R.id.simple_toolbar;
                View include = ViewBindings.findChildViewById(view, id);
                if (include != null) {
                    SimpleToolbarBinding simpleToolbar = SimpleToolbarBinding.bind(include);
                    // The cast assumes the layout's root is a LinearLayout; binding any other root
                    // throws ClassCastException here.
                    return new ActivityLogoffBinding((LinearLayout) view, cancelLogoff, confirmLogoff, simpleToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
