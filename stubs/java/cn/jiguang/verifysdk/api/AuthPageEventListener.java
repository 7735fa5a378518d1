// Stand-in for JiGuang JVerification (not served here): auth page event listener (stored; the stand-in sends no events).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
