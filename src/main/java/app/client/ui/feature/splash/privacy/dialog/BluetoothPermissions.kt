/*
 * Holds the Bluetooth connect runtime permission as a Java-visible array.
 */
package app.client.ui.feature.splash.privacy.dialog;

import android.Manifest

object BluetoothPermissions {

    @JvmField
    val PERMISSIONS = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
    )
}
