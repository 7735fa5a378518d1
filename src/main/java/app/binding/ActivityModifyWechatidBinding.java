/*
 * Binds the activity_modify_wechatid layout to four required children: an EditText named wechat, a
 * confirm text view, a tips text view and an included toolbar, each exposed as a final public
 * field. Both inflate overloads end in bind. bind checks the four ids one at a time in field order
 * and stops at the first absent one by throwing NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

/**
 * View Binding for activity_modify_wechatid.xml
 */
public final class ActivityModifyWechatidBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final SimpleToolbarBinding simpleToolbar;
    /**
     * The layout must place an EditText, or a subclass of it, under the wechat id for bind to
     * succeed.
     */
    @NonNull
    public final EditText wechat;
    @NonNull
    public final TextView wechatReviewTips;

    public ActivityModifyWechatidBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView confirmTv,
                                         @NonNull SimpleToolbarBinding simpleToolbar,
                                         @NonNull EditText wechat,
                                         @NonNull TextView wechatReviewTips) {
        this.rootView = rootView;
        this.confirmTv = confirmTv;
        this.simpleToolbar = simpleToolbar;
        this.wechat = wechat;
        this.wechatReviewTips = wechatReviewTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyWechatidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyWechatidBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Layout params come from parent, but the view is attached only by the addView call below.
        // With attachToParent true and a null parent, that call throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_modify_wechatid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyWechatidBinding bind(@NonNull View view) {
        // Each lookup keeps its own final id, so every failure message names the view whose lookup
        // returned null.
        final int confId = R.id.confirmTv;
        TextView confirmTv = ViewBindings.findChildViewById(view, confId);
        if (confirmTv == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(confId));
        }

        final int toolbarId = R.id.simple_toolbar;
        View toolbarInclude = ViewBindings.findChildViewById(view, toolbarId);
        if (toolbarInclude == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(toolbarId));
        }
        // This is reached only once the include's root view is found; its children are then
        // resolved by SimpleToolbarBinding.bind.
        SimpleToolbarBinding simpleToolbar = SimpleToolbarBinding.bind(toolbarInclude);

        final int wechatId = R.id.wechat;
        // findChildViewById is generic, so the result is cast to EditText at this assignment. A
        // different widget type under the wechat id throws ClassCastException here instead of
        // reaching the null check.
        EditText wechat = ViewBindings.findChildViewById(view, wechatId);
        if (wechat == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(wechatId));
        }

        final int tipsId = R.id.wechatReviewTips;
        TextView wechatReviewTips = ViewBindings.findChildViewById(view, tipsId);
        if (wechatReviewTips == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(tipsId));
        }

        // The arguments must follow the constructor's order, with the toolbar binding second, then
        // wechat, then the tips view. The root cast requires a LinearLayout root.
        return new ActivityModifyWechatidBinding((LinearLayout) view, confirmTv, simpleToolbar, wechat, wechatReviewTips);
    }
}
