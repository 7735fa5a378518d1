/*
 * Holds the LinearLayout root of activity_real_auth and a nested binding for its simple_toolbar
 * child, so activity code reaches the toolbar views without looking them up by id. The inflate
 * overloads build the view tree and hand it to bind, which finds the toolbar, wraps it and returns
 * the instance, or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class ActivityRealAuthBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleToolbarBinding simpleToolbar;

    public ActivityRealAuthBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleToolbarBinding simpleToolbar) {
        this.rootView = rootView;
        this.simpleToolbar = simpleToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets that parent supply the root's layout params while
        // leaving attachment to the check below.
        View root = inflater.inflate(R.layout.activity_real_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRealAuthBinding bind(@NonNull View rootView) {
        // The only required child is simple_toolbar, so this holds its id whenever the break is
        // taken.
        int id;
        missingId: {
            id = R.id.simple_toolbar;
            View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbar == null) {
                break missingId;
            }
            SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

            // The root is cast only after the toolbar is found, so a missing toolbar is reported
            // before a wrong root type would raise ClassCastException.
            return new ActivityRealAuthBinding((LinearLayout) rootView, binding_simpleToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
