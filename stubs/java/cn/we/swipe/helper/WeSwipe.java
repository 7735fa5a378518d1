// Stand-in for WeSwipe (not served here): attaches swipe-to-reveal rows to a RecyclerView.
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

public class WeSwipe {
    public interface OnRecoverCallback {
        void onRecover();
    }

    private final WeSwipeHelper helper;

    private WeSwipe(RecyclerView recyclerView) {
        helper = new WeSwipeHelper(recyclerView);
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }

    public void recoverAll(OnRecoverCallback callback) {
        helper.recoverAll(callback);
    }
}
