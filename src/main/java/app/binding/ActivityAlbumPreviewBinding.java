/*
 * Gives typed access to the views of the activity_album_preview layout: a LinearLayout root
 * holding a nested toolbar binding and a ViewPager. Both inflate overloads inflate the layout and
 * pass the result to bind, which looks up each required child by id and either builds the instance
 * or throws a NullPointerException naming the first id it could not find. All fields are final and
 * set once, so each instance stays tied to one inflated view tree.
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
import androidx.viewpager.widget.ViewPager;

import com.wq.bdxq.R;

public final class ActivityAlbumPreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the nested binding for the toolbar rather than the toolbar View itself; what that
     * binding exposes comes from SimpleToolbarBinding.bind.
     */
    @NonNull
    public final SimpleToolbarBinding simpleToolbar;

    @NonNull
    public final ViewPager viewPager;

    public ActivityAlbumPreviewBinding(@NonNull LinearLayout rootView,
        @NonNull SimpleToolbarBinding simpleToolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.simpleToolbar = simpleToolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build fitting layout
        // params without adding the view; attaching is done by hand just below, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_album_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumPreviewBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.simple_toolbar;
            View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbar == null) {
                break missingId;
            }
            SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityAlbumPreviewBinding((LinearLayout) rootView, binding_simpleToolbar,
                viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
