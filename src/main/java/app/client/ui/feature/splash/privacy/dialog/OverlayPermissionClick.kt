/*
 * Decides the next step after the permission hint. On confirm it opens overlay settings unless
 * that permission is already granted; in every other case it moves straight to the Bluetooth
 * check.
 */
package app.client.ui.feature.splash.privacy.dialog;

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.client.ui.feature.splash.permission.AlertPermissionClick
import timber.log.Timber

class OverlayPermissionClick(val confirmOnClick: ConfirmOnClick) : AlertPermissionClick {
    override fun onClick(openSettings: Boolean) {
        if (openSettings) {
            val activity = confirmOnClick.activity
            if (!Settings.canDrawOverlays(activity)) {
                Timber.d("request systemAlertPermission")
                // The result comes back through the activity's onActivityResult with request code
                // 88; this branch does not call checkBluetoothPermission itself.
                activity.startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    ),
                    88
                )
            }else{
               activity.checkBluetoothPermission()
            }
        } else {
            confirmOnClick.activity.checkBluetoothPermission()
        }
    }
}
