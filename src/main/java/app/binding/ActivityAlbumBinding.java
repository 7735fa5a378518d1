package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

/**
 * Binding for activity_album; the list and the included toolbar are both required.
 */
public final class ActivityAlbumBinding implements b_2 {

    @i0_2
    public final ConstraintLayout root;

    @i0_2
    public final RecyclerView recyclerView;

    @i0_2
    public final SimpleToolbarBinding toolbar;

    public ActivityAlbumBinding(
            @i0_2 ConstraintLayout root,
            @i0_2 RecyclerView recyclerView,
            @i0_2 SimpleToolbarBinding toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @i0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @i0_2
    public static ActivityAlbumBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static ActivityAlbumBinding inflate(
            @i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static ActivityAlbumBinding bind(@i0_2 View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
            if (recyclerView != null) {
                // The field is named toolbar, but the view is looked up by the simple_toolbar ID.
                id = R.id.simple_toolbar;
                View toolbar = c_2.a(rootView, id);
                if (toolbar != null) {
                    SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);
                    // Cast assumes the layout root is a ConstraintLayout; any other root throws
                    // ClassCastException.
                    return new ActivityAlbumBinding(
                            (ConstraintLayout) rootView, recyclerView, binding_toolbar);
                }
            }
            break missingId;
        }
        // Reached when either lookup returned null; the message names whichever ID was tried last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
