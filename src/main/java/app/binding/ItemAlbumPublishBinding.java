/*
 * Binds the item_album_publish layout, a RelativeLayout root with an ImageView add, a
 * RoundImageView img and an ImageView real_man_iv. Callers inflate the layout or hand bind an
 * existing root; bind checks the three children in the order add, img, real_man_iv and stops at
 * the first that is absent. The returned instance only stores references and does no further
 * inflating or lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class ItemAlbumPublishBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final RoundImageView img;

    @NonNull
    public final ImageView realManIv;

    public ItemAlbumPublishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
            @NonNull RoundImageView img, @NonNull ImageView realManIv) {
        this.rootView = rootView;
        this.add = add;
        this.img = img;
        this.realManIv = realManIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is neither attached nor given layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_album_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumPublishBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the error below can report it.
        int id;
        missingId: {
            id = R.id.add;
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.img;
            RoundImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.real_man_iv;
            ImageView realManIv = ViewBindings.findChildViewById(rootView, id);
            if (realManIv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here; if the layout's root is another type, this
            // throws ClassCastException after the lookups succeed.
            return new ItemAlbumPublishBinding((RelativeLayout) rootView, add, img, realManIv);
        }
        // Reached only through a break, so id is always one of the three child ids and never left
        // unset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
