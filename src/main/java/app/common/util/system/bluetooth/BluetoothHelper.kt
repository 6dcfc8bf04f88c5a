package app.common.util.system.bluetooth

import android.bluetooth.BluetoothManager
import android.content.Context

object BluetoothHelper {
    fun get(context: Context): BluetoothManager = context.getSystemService(BluetoothManager::class.java)
}
