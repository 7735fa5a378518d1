package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b3.b_2;
import b3.c_2;

import com.wq.bdxq.R;

import d.i0_2;
import d.j0_2;

/**
 * Binding for fragment_auth_update; all three child views are required.
 */
public final class FragmentAuthUpdateBinding implements b_2 {

    @i0_2
    public final ScrollView root;

    @i0_2
    public final TextView next;

    @i0_2
    public final TextView pictureRule;

    @i0_2
    public final RecyclerView recyclerView;

    public FragmentAuthUpdateBinding(
            @i0_2 ScrollView root,
            @i0_2 TextView next,
            @i0_2 TextView pictureRule,
            @i0_2 RecyclerView recyclerView) {
        this.root = root;
        this.next = next;
        this.pictureRule = pictureRule;
        this.recyclerView = recyclerView;
    }

    @Override
    @i0_2
    public ScrollView getRoot() {
        return root;
    }

    @i0_2
    public static FragmentAuthUpdateBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static FragmentAuthUpdateBinding inflate(
            @i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root itself; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_auth_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static FragmentAuthUpdateBinding bind(@i0_2 View rootView) {
        int id;
        missingId:
        {
            // id tracks the lookup in progress, so the error below names the first missing view.
            id = R.id.next;
            TextView next = (TextView) c_2.a(rootView, id);
            if (next != null) {
                id = R.id.picture_rule;
                TextView pictureRule = (TextView) c_2.a(rootView, id);
                if (pictureRule != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
                    if (recyclerView != null) {
                        // Cast assumes the layout root is a ScrollView; any other root throws
                        // ClassCastException.
                        return new FragmentAuthUpdateBinding(
                                (ScrollView) rootView, next, pictureRule, recyclerView);
                    }
                }
            }
            break missingId;
        }
        // Reached when any lookup returned null; the ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
