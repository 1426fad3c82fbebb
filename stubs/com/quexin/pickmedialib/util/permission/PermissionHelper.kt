package com.quexin.pickmedialib.util.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.util.UUID

/** Stand-in for the maker's permission helper (not served): asks Android. */
object PermissionHelper {
    interface PermissionCallback {
        fun onGranted()

        fun onDenied()
    }

    @JvmStatic
    fun requestPermission(activity: ComponentActivity, tip: String?, callback: PermissionCallback, vararg permissions: String) {
        activity.activityResultRegistry.register(UUID.randomUUID().toString(), ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.isEmpty() || false in it.values) callback.onDenied() else callback.onGranted()
        }.launch(arrayOf(*permissions))
    }
}
