/*
 * Binds the fragment_auth_video layout, whose ScrollView root must contain a TextView with id
 * video_auth. Both inflate overloads end in bind, which makes that single lookup and either
 * returns the instance or throws a NullPointerException naming video_auth.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class FragmentAuthVideoBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView videoAuth;

    public FragmentAuthVideoBinding(@NonNull ScrollView rootView, @NonNull TextView videoAuth) {
        this.rootView = rootView;
        this.videoAuth = videoAuth;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false only supplies layout params; attaching is done by
        // hand below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auth_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthVideoBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.video_auth;
            TextView videoAuth = ViewBindings.findChildViewById(rootView, id);
            if (videoAuth == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; a root of any other type
            // throws ClassCastException once the lookup succeeds.
            return new FragmentAuthVideoBinding((ScrollView) rootView, videoAuth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
