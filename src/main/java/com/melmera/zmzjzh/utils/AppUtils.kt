/*
 * Asks for one runtime permission at a time and reports the answer through a callback.
 */
package com.melmera.zmzjzh.utils

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object AppUtils {

    /** Answers true at once when permission is granted, else asks the user and answers the choice. */
    fun requestPermission(activity: FragmentActivity, permission: String, callback: (Boolean) -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback(true)
            return
        }
        // Declared first so the result callback can unregister its own launcher.
        var launcher: ActivityResultLauncher<String>? = null
        // The activity's registry allows registering after onCreate, unlike
        // registerForActivityResult, but then unregistering is the caller's job, which the
        // callback does first.
        launcher = activity.activityResultRegistry.register(permission, ActivityResultContracts.RequestPermission()) {
            launcher?.unregister()
            callback(it)
        }
        launcher.launch(permission)
    }
}
