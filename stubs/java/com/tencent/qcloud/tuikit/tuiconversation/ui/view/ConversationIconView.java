// Stand-in for TUIKit TUIConversation (not served here): conversation avatar (first icon URL, rounded corners).
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import java.util.List;

public class ConversationIconView extends ImageView {
    private int radius;

    public ConversationIconView(Context context) { this(context, null); }

    public ConversationIconView(Context context, AttributeSet attrs) { super(context, attrs); }

    public ConversationIconView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Corner radius in px. */
    public void setRadius(int radius) { this.radius = radius; }

    public void setIconUrls(List<Object> iconUrls) {
        Object first = iconUrls == null || iconUrls.isEmpty() ? null : iconUrls.get(0);
        GlideEngine.loadCornerImageUrl(this, first, null, radius);
    }
}
