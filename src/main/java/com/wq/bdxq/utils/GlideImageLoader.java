/*
 * Implements the picture selector library's ImageEngine with Glide, sharing one loader through
 * getInstance. Plain, GIF and grid loads hand the URL straight to Glide, and grid thumbnails are
 * cropped to a fixed size over a library placeholder. Folder covers are decoded as small bitmaps
 * and wrapped in a rounded drawable. The two long-image overloads decode a bitmap, measure it with
 * MediaUtils.isLongImg, and show it either in the ordinary ImageView or in a zoomable
 * SubsamplingScaleImageView. The last overload also drives a loading indicator through
 * OnImageCompleteCallback.
 */
package com.wq.bdxq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageLoader implements ImageEngine {
    /**
     * getInstance creates this lazily; because the field is public, other code can also read it
     * directly.
     */
    public static GlideImageLoader instance = null;

    /**
     * Checks for null again after taking the class lock, so a thread that waited on the lock
     * reuses the loader the first thread created.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Requests GIF decoding explicitly, so a URL that is not a GIF fails instead of loading as
        // a still image.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载带圆角的图片
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180, 180) scaled by sizeMultiplier(0.5f) asks Glide for a 90 by 90 bitmap,
        // which centerCrop fills from the middle of the source; the placeholder shows until the
        // bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default display, so the
                        // cover is shown only as this rounded drawable; the radius of 8 is in
                        // pixels.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size or transform is set, so Glide sizes the image to the view's measured dimensions.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Decodes to a Bitmap rather than a Drawable, because its width and height are needed to
        // choose between the two views.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // A null resource leaves both views unchanged.
                        if (resource != null) {
                            boolean asLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // The visibilities are set as a pair, so exactly one of the two views
                            // shows the image.
                            longImageView.setVisibility(asLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(asLongImage ? View.GONE : View.VISIBLE);
                            if (asLongImage) {
                                // The long-image view gets quick scale, zoom and a 100 ms
                                // double-tap zoom, then receives the bitmap with a fixed starting
                                // view state.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // Shown here explicitly, because ImageViewTarget leaves displaying
                                // the resource to setResource.
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });

    }


    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Makes the same view choice as the four-argument overload and adds loading-indicator
        // callbacks; callback may be null.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Shows the indicator when the load starts; failure and success both hide
                        // it, so it is not left visible after either outcome.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {

                        // Hides the indicator before the bitmap is checked, so even a null
                        // resource clears it.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            boolean asLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(asLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(asLongImage ? View.GONE : View.VISIBLE);
                            if (asLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(200, 200) with centerCrop makes each grid cell a 200 by 200 crop from the image
        // centre, whatever the source's aspect ratio.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }
}
