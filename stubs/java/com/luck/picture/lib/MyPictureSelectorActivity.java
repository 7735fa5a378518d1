// Stand-in for PictureSelector (not served here): the picker subclass whose cancel result marks a refused storage permission.
package com.luck.picture.lib;

import android.content.Intent;

public class MyPictureSelectorActivity extends PictureSelectorActivity {
    private static final String EXTRA_EXIT_BY_PERMISSION_REJECTED = "exit_by_permission_rejected";

    public static boolean z0(Intent data) {
        return data != null && data.getBooleanExtra(EXTRA_EXIT_BY_PERMISSION_REJECTED, false);
    }

    @Override
    protected void onPermissionDenied() {
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_EXIT_BY_PERMISSION_REJECTED, true));
        finish();
    }
}
