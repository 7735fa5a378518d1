/*
 * Binds the item_friend_card layout: a LinearLayout root holding a RoundImageView, four TextViews,
 * an ImageView, a DrawableTextView and a LinearLayout under the id tags_ll. Both inflate overloads
 * inflate the layout and end in bind, which resolves the eight ids in field order. If any id is
 * absent, bind throws a NullPointerException naming the first one missing; otherwise it returns an
 * instance whose final fields point at those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.DrawableTextView;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class ItemFriendCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * findChildViewById is generic, so the result is cast to the declared type on assignment; if
     * the view with id cover_iv is not a RoundImageView, bind throws ClassCastException instead of
     * the missing-view message.
     */
    @NonNull
    public final RoundImageView coverIv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView distanceTv;

    @NonNull
    public final ImageView goddess;

    @NonNull
    public final TextView nameTv;

    /**
     * The same cast rule applies here: the view with id online must be a DrawableTextView for bind
     * to succeed.
     */
    @NonNull
    public final DrawableTextView online;

    @NonNull
    public final TextView realMan;

    /**
     * bind only locates this container and adds nothing to it; any child views placed in it come
     * from outside this class.
     */
    @NonNull
    public final LinearLayout tagsLl;

    /**
     * Stores the eight views as given; only bind checks that each one exists before calling it.
     */
    public ItemFriendCardBinding(@NonNull LinearLayout rootView,
        @NonNull RoundImageView coverIv, @NonNull TextView descTv, @NonNull TextView distanceTv,
        @NonNull ImageView goddess, @NonNull TextView nameTv, @NonNull DrawableTextView online,
        @NonNull TextView realMan, @NonNull LinearLayout tagsLl) {
        this.rootView = rootView;
        this.coverIv = coverIv;
        this.descTv = descTv;
        this.distanceTv = distanceTv;
        this.goddess = goddess;
        this.nameTv = nameTv;
        this.online = online;
        this.realMan = realMan;
        this.tagsLl = tagsLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params because attachToRoot is false; the view is attached
        // only by the explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_friend_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendCardBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // Lookups run in field order and each sets id first. For example, if only name_tv is
        // absent, cover_iv, desc_tv, distance_tv and goddess resolve, id stays R.id.name_tv, and
        // online, real_man and tags_ll are never searched.
        missingId: {
            id = R.id.cover_iv;
            RoundImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.distance_tv;
            TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
            if (distanceTv == null) {
                break missingId;
            }

            id = R.id.goddess;
            ImageView goddess = ViewBindings.findChildViewById(rootView, id);
            if (goddess == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.online;
            DrawableTextView online = ViewBindings.findChildViewById(rootView, id);
            if (online == null) {
                break missingId;
            }

            id = R.id.real_man;
            TextView realMan = ViewBindings.findChildViewById(rootView, id);
            if (realMan == null) {
                break missingId;
            }

            id = R.id.tags_ll;
            LinearLayout tagsLl = ViewBindings.findChildViewById(rootView, id);
            if (tagsLl == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight lookups pass, so a root of
            // another type fails here with ClassCastException.
            return new ItemFriendCardBinding((LinearLayout) rootView, coverIv, descTv, distanceTv,
                goddess, nameTv, online, realMan, tagsLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
