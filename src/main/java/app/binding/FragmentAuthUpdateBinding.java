/*
 * Holds typed references to the views of the fragment_auth_update layout, whose root is a
 * ScrollView. inflate creates the tree and delegates to bind, which finds next, picture_rule and
 * recycler_view in that order. The first one missing stops the search and is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentAuthUpdateBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView pictureRule;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAuthUpdateBinding(
            @NonNull ScrollView root,
            @NonNull TextView next,
            @NonNull TextView pictureRule,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.next = next;
        this.pictureRule = pictureRule;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAuthUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthUpdateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached by the inflater; parent only informs its layout parameters,
        // and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auth_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthUpdateBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error message can name the view that was not
        // found; if picture_rule is missing, the message ends with its resource name.
        int id;
        missingId:
        {
            id = R.id.next;
            TextView next = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (next != null) {
                id = R.id.picture_rule;
                TextView pictureRule = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (pictureRule != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The root must be a ScrollView, otherwise this cast throws
                        // ClassCastException.
                        return new FragmentAuthUpdateBinding(
                                (ScrollView) rootView, next, pictureRule, recyclerView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
