// Stand-in for TUIKit TUICore (not served here): Glide image loading with rounded corners and the default avatar.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.tencent.qcloud.tuicore.TUIConfig;

public class GlideEngine {
    /** Loads {@code url} (String, Uri, File or resource id) into the view; radius in px, 0 for square corners. */
    public static void loadCornerImageUrl(ImageView imageView, Object url, RequestListener<Drawable> listener, float radius) {
        if (imageView == null) return;
        int fallback = TUIConfig.getDefaultAvatarImage();
        Object src = url == null || "".equals(url) ? (fallback != 0 ? Integer.valueOf(fallback) : null) : url;
        try {
            RequestBuilder<Drawable> rb = Glide.with(imageView).load(src);
            if (fallback != 0) rb = rb.placeholder(fallback).error(fallback);
            rb = radius > 0 ? rb.transform(new CenterCrop(), new RoundedCorners((int) radius)) : rb.transform(new CenterCrop());
            rb.listener(listener).into(imageView);
        } catch (RuntimeException e) {
            if (fallback != 0) imageView.setImageResource(fallback);
        }
    }
}
