/*
 * Reports the three outcomes of a permission request: granted, denied, cancelled.
 */
package com.wq.bdxq.utils;

public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onCancel();
}
