package com.wq.bdxq.utils;

/** Told that a notification's payload was read and handled. */
public interface OfflineMessageListener {
    void onHandled(boolean handled);
}
