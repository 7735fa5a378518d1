package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

/**
 * Binding for item_bottom_sheet; the single title view is required.
 */
public final class ItemBottomSheetBinding implements b_2 {

    @i0_2
    public final FrameLayout root;

    @i0_2
    public final TextView title;

    public ItemBottomSheetBinding(@i0_2 FrameLayout root, @i0_2 TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    @i0_2
    public FrameLayout getRoot() {
        return root;
    }

    @i0_2
    public static ItemBottomSheetBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static ItemBottomSheetBinding inflate(
            @i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root itself; parent must be non-null
        // when attaching.
        View root = inflater.inflate(R.layout.item_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static ItemBottomSheetBinding bind(@i0_2 View rootView) {
        int id;
        missingId:
        {
            id = R.id.title;
            TextView title = (TextView) c_2.a(rootView, id);
            if (title != null) {
                // Cast assumes the layout root is a FrameLayout; any other root throws
                // ClassCastException.
                return new ItemBottomSheetBinding((FrameLayout) rootView, title);
            }
        }
        // Reached only when the title lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
