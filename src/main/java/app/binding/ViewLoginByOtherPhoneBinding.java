/*
 * Binds the view_login_by_other_phone layout, a FrameLayout root with one required text view.
 * inflate produces the tree and hands it to bind. bind looks up that single child and throws
 * NullPointerException with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

/**
 * View Binding for view_login_by_other_phone.xml
 */
public final class ViewLoginByOtherPhoneBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This field is looked up by the id login_by_pwd, so its name does not match the layout id
     * one-to-one.
     */
    @NonNull
    public final TextView loginByPwdTv;

    public ViewLoginByOtherPhoneBinding(@NonNull FrameLayout rootView,
                                        @NonNull TextView loginByPwdTv) {
        this.rootView = rootView;
        this.loginByPwdTv = loginByPwdTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginByOtherPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoginByOtherPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true, parent must be non-null,
        // or the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.view_login_by_other_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoginByOtherPhoneBinding bind(@NonNull View view) {
        int id = R.id.login_by_pwd;
        TextView tv = ViewBindings.findChildViewById(view, id);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return new ViewLoginByOtherPhoneBinding((FrameLayout) view, tv);
    }
}
