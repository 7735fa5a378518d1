// Stand-in for JiGuang JVerification (not served here): click callback of a custom view on the auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
