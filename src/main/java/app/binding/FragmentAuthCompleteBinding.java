/*
 * Binds the fragment_auth_complete layout, whose root is a ScrollView, and exposes four
 * descendants: a TextView auth_complete_btn, an ImageView auth_result_icon, and TextViews
 * auth_result_text and auth_success_text. The inflate overloads produce the tree and pass it to
 * bind, which looks the four up in a fixed order and either returns an instance with all of them
 * set or throws. The fields are final and set once in the constructor, so a binding keeps pointing
 * at the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class FragmentAuthCompleteBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView authCompleteBtn;

    @NonNull
    public final ImageView authResultIcon;

    @NonNull
    public final TextView authResultText;

    @NonNull
    public final TextView authSuccessText;

    public FragmentAuthCompleteBinding(@NonNull ScrollView rootView,
            @NonNull TextView authCompleteBtn, @NonNull ImageView authResultIcon,
            @NonNull TextView authResultText, @NonNull TextView authSuccessText) {
        this.rootView = rootView;
        this.authCompleteBtn = authCompleteBtn;
        this.authResultIcon = authResultIcon;
        this.authResultText = authResultText;
        this.authSuccessText = authSuccessText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no layout params from
        // a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auth_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthCompleteBinding bind(@NonNull View rootView) {
        // Holds the id being searched; on a break it is the first of the four, in lookup order,
        // that was absent, such as auth_result_icon when the button exists but the icon does not.
        int id;
        missingId: {
            id = R.id.auth_complete_btn;
            // findChildViewById returns null when no child under the root has this id, which is
            // what triggers the break.
            TextView authCompleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (authCompleteBtn == null) {
                break missingId;
            }

            id = R.id.auth_result_icon;
            ImageView authResultIcon = ViewBindings.findChildViewById(rootView, id);
            if (authResultIcon == null) {
                break missingId;
            }

            id = R.id.auth_result_text;
            TextView authResultText = ViewBindings.findChildViewById(rootView, id);
            if (authResultText == null) {
                break missingId;
            }

            id = R.id.auth_success_text;
            TextView authSuccessText = ViewBindings.findChildViewById(rootView, id);
            if (authSuccessText == null) {
                break missingId;
            }

            // rootView must be a ScrollView; any other root type makes this cast throw
            // ClassCastException even when all four children exist.
            return new FragmentAuthCompleteBinding((ScrollView) rootView, authCompleteBtn,
                    authResultIcon, authResultText, authSuccessText);
        }
        // getResourceName turns the numeric id back into its resource name so the exception
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
