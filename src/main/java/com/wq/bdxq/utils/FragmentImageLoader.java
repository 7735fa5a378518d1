package com.wq.bdxq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.wq.bdxq.R;

import annotation.NonNull;
import annotation.Nullable2;

import gif.GifDrawable;
import imageloader.ImageLoadCallback;
import imageloader.ImageLoaderEngine;
import target.ResourceTarget;

/**
 * Glide loader whose requests are tied to the given fragment.
 */
public class FragmentImageLoader implements ImageLoaderEngine {
    @Override
    public void loadImage(@NonNull Fragment fragment, @NonNull String imageUrl, ImageView imageView, @NonNull final ImageLoadCallback callback) {
        Glide.with(fragment).v().load(imageUrl).B(R.mipmap.ic_input_user_info_holder).F().v1(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable2 GlideException e, Object model, ResourceTarget<Bitmap> target, boolean isFirstResource) {
                // Failure reports onResult(null) and success only calls onFinished, so the bitmap
                // never reaches the callback. Returning false lets Glide still update the
                // ImageView itself.
                callback.onResult(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, ResourceTarget<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                callback.onFinished();
                return false;
            }
        }).into(imageView);
    }


    @Override
    public void clearMemoryCache(@NonNull Context context) {
        Glide.e(context).c();
    }

    @Override
    public void pauseRequests(@NonNull Fragment fragment) {
        // Calls the fragment's request manager onStop directly, pausing its requests.
        Glide.with(fragment).onStop();
    }

    @Override
    public void loadGif(@NonNull Fragment fragment, @NonNull String imageUrl, ImageView imageView, @NonNull final ImageLoadCallback callback) {
        Glide.with(fragment).y().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.d).B(R.mipmap.ic_input_user_info_holder).w().v1(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable2 GlideException e, Object model, ResourceTarget<GifDrawable> target, boolean isFirstResource) {
                // Unlike loadImage, failure here calls onFinished and success calls
                // onResult(null).
                callback.onFinished();
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, ResourceTarget<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onResult(null);
                return false;
            }
        }).into(imageView);
    }
}
