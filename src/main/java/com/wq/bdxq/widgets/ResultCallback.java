/*
 * Callback that returns either a result with an int port or a cancellation.
 */
package com.wq.bdxq.widgets;

public interface ResultCallback {
    void onResult(int port);
    void cancel();
}
