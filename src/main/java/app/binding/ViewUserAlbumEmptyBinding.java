/*
 * Binds the view_user_album_empty layout, which exposes no child views, so the binding holds only
 * its LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewUserAlbumEmptyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public ViewUserAlbumEmptyBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewUserAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserAlbumEmptyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in the other inflate methods, the inflater does not attach the root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_user_album_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserAlbumEmptyBinding bind(@NonNull View rootView) {
        // There are no child lookups that would touch rootView, so a null argument is rejected
        // here explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ViewUserAlbumEmptyBinding((LinearLayout) rootView);
    }
}
