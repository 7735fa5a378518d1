/*
 * Binds the dialog_match_init layout, whose root LinearLayout holds one required text view with id
 * match_now_tv, exposed as matchNowTv. inflate creates the view tree and hands it to bind. bind
 * throws NullPointerException with the resource name if that one id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

/**
 * View Binding for dialog_match_init.xml
 */
public final class DialogMatchInitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView matchNowTv;

    public DialogMatchInitBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView matchNowTv) {
        this.rootView = rootView;
        this.matchNowTv = matchNowTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMatchInitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMatchInitBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // If attachToParent is true and parent is null, the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_match_init, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMatchInitBinding bind(@NonNull View view) {
        int id = R.id.match_now_tv;
        TextView tv = ViewBindings.findChildViewById(view, id);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast to LinearLayout, so a layout with another root type fails here with
        // ClassCastException.
        return new DialogMatchInitBinding((LinearLayout) view, tv);
    }
}
