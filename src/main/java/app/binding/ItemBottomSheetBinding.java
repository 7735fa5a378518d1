/*
 * Binds the item_bottom_sheet layout, a FrameLayout root with a single required title TextView.
 * inflate delegates to bind, which throws a NullPointerException naming the title id when it
 * cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBottomSheetBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView title;

    public ItemBottomSheetBinding(@NonNull FrameLayout root, @NonNull TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the root; it is added to parent only when attachToParent is
        // true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With only one lookup there is no break: a null title falls off the end of the
            // labelled block into the throw, and id is always assigned before that point.
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ItemBottomSheetBinding((FrameLayout) rootView, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
