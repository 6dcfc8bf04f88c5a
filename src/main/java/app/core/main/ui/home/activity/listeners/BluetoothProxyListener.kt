package app.core.main.ui.home.activity.listeners

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import app.common.util.system.bluetooth.BluetoothHelper
import base.content.permission.PermissionChecks
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import timber.log.Timber

/**
 * BluetoothProxyListener receives a Bluetooth profile proxy to report whether
 * devices are connected and whether any connected device is bonded.
 *
 * @param activity The main activity used for UI callbacks and permission handling.
 */
class BluetoothProxyListener(private val activity: MainActivity ) : BluetoothProfile.ServiceListener {
    override fun onServiceConnected(i: Int, profile: BluetoothProfile?) {
        Timber.d("monitorBtDevices onServiceConnected")
        // Posts false when the proxy is null or lists no connected devices; the loop below only
        // ever posts true.
        MainActivity.getViewModel(activity).bluetoothConnected().postValue(profile?.connectedDevices?.isNotEmpty() == true)
        for (bluetoothDevice in profile?.connectedDevices.orEmpty()) {
            // The check runs once per device, and a denial ends the loop at once.
            if (PermissionChecks.check(
                    activity,
                    "android.permission.BLUETOOTH_CONNECT"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
                    MainActivity.getViewModel(activity)
                        .bluetoothConnected()
                        .postValue(java.lang.Boolean.TRUE)
                }
            } else {
                break
            }
        }
        // Released once the devices have been checked, or a denial ends the loop, using the
        // profile id passed in.
        BluetoothHelper.get(activity).adapter.closeProfileProxy(
            i,
            profile
        )
    }

    override fun onServiceDisconnected(i: Int) {
        Timber.d("monitorBtDevices onServiceDisconnected")
    }
}
