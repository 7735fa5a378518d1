// Stand-in for XXPermissions (not served here): requests runtime permissions through a headless fragment and reports the outcome.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String MANAGE_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) if (!this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> perms = new ArrayList<>(permissions);
        if (isGranted(context, perms)) {
            if (callback != null) callback.onGranted(perms, true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) throw new IllegalArgumentException("XXPermissions needs a FragmentActivity");
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("permissions", new ArrayList<>(perms));
        fragment.setArguments(args);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions" + fragment.hashCode()).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) if (!isGranted(context, p)) return false;
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (MANAGE_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) return Environment.isExternalStorageManager();
            return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context, permissions);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent settingsIntent(Context context, List<String> permissions) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        if (Build.VERSION.SDK_INT >= 30 && permissions != null && permissions.contains(MANAGE_STORAGE)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg);
            if (intent.resolveActivity(context.getPackageManager()) != null) return intent;
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final class PermissionFragment extends Fragment {
        private static final int REQUEST_RUNTIME = 1025;
        private static final int REQUEST_SPECIAL = 1026;
        OnPermissionCallback callback;
        private List<String> perms;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            perms = getArguments() == null ? null : getArguments().getStringArrayList("permissions");
            if (callback == null || perms == null) {
                finish();
                return;
            }
            if (Build.VERSION.SDK_INT >= 30 && perms.contains(MANAGE_STORAGE) && !isGranted(requireContext(), MANAGE_STORAGE)) {
                startActivityForResult(settingsIntent(requireContext(), perms), REQUEST_SPECIAL);
            } else {
                requestRuntime();
            }
        }

        /**
         * Only MANAGE_EXTERNAL_STORAGE gets special handling here, through a settings page. Any
         * other special permission, such as SYSTEM_ALERT_WINDOW, goes through requestPermissions
         * like a runtime one. XXPermissions opens the matching settings page for those special
         * permissions.
         */
        private void requestRuntime() {
            List<String> runtime = new ArrayList<>();
            for (String p : perms) {
                if (MANAGE_STORAGE.equals(p)) {
                    if (Build.VERSION.SDK_INT < 30) {
                        runtime.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else if (!isGranted(requireContext(), p)) {
                    runtime.add(p);
                }
            }
            if (runtime.isEmpty() || Build.VERSION.SDK_INT < 23) deliver();
            else requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_SPECIAL) requestRuntime();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_RUNTIME) deliver();
        }

        private void deliver() {
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean never = false;
            for (String p : perms) {
                if (isGranted(requireContext(), p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    if (!MANAGE_STORAGE.equals(p) && !shouldShowRequestPermissionRationale(p)) never = true;
                }
            }
            OnPermissionCallback cb = callback;
            finish();
            if (!granted.isEmpty()) cb.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) cb.onDenied(denied, never);
        }

        private void finish() {
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
