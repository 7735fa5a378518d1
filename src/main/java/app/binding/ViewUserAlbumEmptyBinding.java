package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import b3.b_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

/**
 * Binding for view_user_album_empty; only the root is held, with no child lookups.
 */
public final class ViewUserAlbumEmptyBinding implements b_2 {

    @i0_2
    public final LinearLayout root;

    public ViewUserAlbumEmptyBinding(@i0_2 LinearLayout root) {
        this.root = root;
    }

    @Override
    @i0_2
    public LinearLayout getRoot() {
        return root;
    }

    @i0_2
    public static ViewUserAlbumEmptyBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static ViewUserAlbumEmptyBinding inflate(
            @i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_user_album_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static ViewUserAlbumEmptyBinding bind(@i0_2 View rootView) {
        // With nothing to look up, a null root is the only failure reported by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Cast assumes the layout root is a LinearLayout; any other root throws
        // ClassCastException.
        return new ViewUserAlbumEmptyBinding((LinearLayout) rootView);
    }
}
