/*
 * Binds one item_album view tree: a FrameLayout holding a RoundImageView meinv_iv, ImageViews
 * play_iv and real_man_iv, and a TextView plus_count_tv. Each inflate call creates a fresh tree
 * and a fresh binding, while bind alone attaches a binding to a tree that already exists. bind
 * resolves the four children in a set order and returns a filled instance, or throws naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;
import com.wq.bdxq.widgets.roundView.RoundImageView;

public final class ItemAlbumBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as RoundImageView, so a view with this id of another class fails at the assignment in
     * bind with ClassCastException.
     */
    @NonNull
    public final RoundImageView meinvIv;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final TextView plusCountTv;

    @NonNull
    public final ImageView realManIv;

    public ItemAlbumBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView meinvIv,
            @NonNull ImageView playIv, @NonNull TextView plusCountTv,
            @NonNull ImageView realManIv) {
        this.rootView = rootView;
        this.meinvIv = meinvIv;
        this.playIv = playIv;
        this.plusCountTv = plusCountTv;
        this.realManIv = realManIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent set, the root is added as the parent's last child by the addView
        // below; with parent null and the flag set, that call throws NullPointerException.
        View root = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumBinding bind(@NonNull View rootView) {
        // Reassigned before each of the four lookups; after a break it keeps the id that was
        // missing.
        int id;
        missingId: {
            id = R.id.meinv_iv;
            RoundImageView meinvIv = ViewBindings.findChildViewById(rootView, id);
            if (meinvIv == null) {
                break missingId;
            }

            id = R.id.play_iv;
            ImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.plus_count_tv;
            TextView plusCountTv = ViewBindings.findChildViewById(rootView, id);
            if (plusCountTv == null) {
                break missingId;
            }

            id = R.id.real_man_iv;
            ImageView realManIv = ViewBindings.findChildViewById(rootView, id);
            if (realManIv == null) {
                break missingId;
            }

            // Reached only once all four lookups succeed, so every field of the returned binding
            // is non-null as its annotation states.
            return new ItemAlbumBinding((FrameLayout) rootView, meinvIv, playIv, plusCountTv,
                    realManIv);
        }
        // For example, if meinv_iv is found but play_iv is absent, the break leaves id as play_iv
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
