/*
 * Binds the view_wechatrecord_unlockother layout, whose LinearLayout root must contain a TextView
 * with id tips. Both inflate overloads inflate the layout and call bind, which either wraps the
 * root and tips or throws a NullPointerException naming the missing id.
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

public final class ViewWechatrecordUnlockotherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tips;

    public ViewWechatrecordUnlockotherBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tips) {
        this.rootView = rootView;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWechatrecordUnlockotherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the returned root has no layout params
        // from a parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWechatrecordUnlockotherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false only supplies layout params; attaching is done by
        // hand below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_wechatrecord_unlockother, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWechatrecordUnlockotherBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here once tips is found.
            return new ViewWechatrecordUnlockotherBinding((LinearLayout) rootView, tips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
