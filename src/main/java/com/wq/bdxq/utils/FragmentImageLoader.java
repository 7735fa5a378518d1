/*
 * Supplies the preview library's IZoomMediaLoader with Glide loading that is bound to a fragment's
 * lifecycle. Still images load as bitmaps scaled to fit, and GIFs load as animated drawables
 * cached on disk in decoded form. Both use the same mipmap when loading fails. Each request
 * reports only its outcome to MySimpleTarget: success without the image, or failure with a null
 * error. clearMemory and onStop forward to Glide's memory cache and to the fragment's request
 * manager.
 */
package com.wq.bdxq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String imageUrl, ImageView imageView, @NonNull final MySimpleTarget callback) {
        // Glide.with(fragment) ties the request to the fragment, so it pauses and is cancelled
        // along with it; fitCenter keeps the whole image visible inside the view.
        Glide.with(fragment).asBitmap().load(imageUrl).error(R.mipmap.ic_input_user_info_holder).fitCenter().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Failure reports onLoadFailed(null) and success only calls onResourceReady, so
                // the bitmap never reaches the callback. Returning false lets Glide still update the
                // ImageView itself.
                callback.onLoadFailed(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                callback.onResourceReady();
                return false;
            }
        }).into(imageView);
    }


    @Override
    public void clearMemory(@NonNull Context context) {
        // Frees Glide's in-memory caches for the whole app, not just this fragment's images; Glide
        // requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the requests tracked for this fragment, as Glide would do on the fragment's own
        // stop.
        Glide.with(fragment).onStop();
    }

    @Override
    public void displayGifImage(@NonNull Fragment fragment, @NonNull String imageUrl, ImageView imageView, @NonNull final MySimpleTarget callback) {
        // DiskCacheStrategy.RESOURCE writes the decoded GIF to disk rather than the downloaded
        // bytes.
        Glide.with(fragment).asGif().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_input_user_info_holder).dontAnimate().listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // As in displayImage, the callback gets null instead of the GlideException, so the
                // cause of the failure is not passed on.
                callback.onLoadFailed(null);
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onResourceReady();
                return false;
            }
        }).into(imageView);
    }
}
