package com.quexin.pickmedialib.util.permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.UUID;

/**
 * Stand-in for the maker's permission helper (not served): asks Android, which answers at once
 * for permissions already granted. The callback lives as long as the activity's registry.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestPermission(ComponentActivity activity, String tip, PermissionCallback callback,
                                         String... permissions) {
        activity.getActivityResultRegistry().register(UUID.randomUUID().toString(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (result.isEmpty() || result.containsValue(false)) {
                        callback.onDenied();
                    } else {
                        callback.onGranted();
                    }
                }).launch(permissions);
    }
}
