// Stand-in for CameraX's PreviewView (the camera is a device, not rebuilt here): a plain frame where the preview would show;
// getBitmap() returns the camera's frame, the image file that the setting camera.frame names, else a plain grey frame.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public Bitmap getBitmap() {
        Bitmap frame = BitmapFactory.decodeFile(System.getProperty("camera.frame", ""));
        if (frame != null) return frame;
        frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }
}
