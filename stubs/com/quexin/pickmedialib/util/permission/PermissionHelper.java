package com.quexin.pickmedialib.util.permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's permission helper (not served): asks Android for the permissions,
 * which answers at once for those already granted.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestPermission(ComponentActivity activity, String tip, PermissionCallback callback,
                                         String... permissions) {
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                UUID.randomUUID().toString(), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (result.isEmpty() || result.containsValue(false)) {
                        callback.onDenied();
                    } else {
                        callback.onGranted();
                    }
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
