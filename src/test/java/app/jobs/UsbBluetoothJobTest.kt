/*
 * Robolectric tests of how the main screen reacts to a USB accessory and to Bluetooth state. Two
 * helpers shape host state before main launches: connectedDevice answers A2DP queries with one
 * device in a chosen bond state, and attachAccessory registers a USB accessory. The tests cover
 * the USB entry's toast and popup, and the Bluetooth state shown on the screen and in the Wi-Fi
 * connect popup. They also cover BtConnectCallback clearing the Wi-Fi flag only when connectMode
 * is 1, and the enable-Bluetooth result changing that popup only on RESULT_OK.
 */
package app.jobs

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import app.mobile.android.link.client.config.ConnectionConfig
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.jidouauto.projection.sender.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import unnamed.BtConnectCallback

@RunWith(RobolectricTestRunner::class)
class UsbBluetoothJobTest {
    /** The host's A2DP proxy with one connected device in the given bond state. */
    private fun connectedDevice(bondState: Int) {
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(device).setBondState(bondState)
        // A dynamic proxy stands in for the profile: getConnectedDevices reports the one device,
        // equals compares identity with a fixed hashCode, and every other method answers null.
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BluetoothProfile::class.java)) { self, method, args ->
            when (method.name) {
                "getConnectedDevices" -> listOf(device)
                "equals" -> self === args[0]
                "hashCode" -> 0
                else -> null
            }
        } as BluetoothProfile
        // The shadow hands this proxy to any caller that asks the default adapter for the A2DP
        // profile.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.A2DP, proxy)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    }

    private fun attachAccessory() {
        val usb = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        shadowOf(usb).setAttachedUsbAccessory(UsbAccessory("maker", "head unit", "car", "1", "uri", "1"))
    }

    @Test
    fun usbConnect() {
        val main = launchMain().get()
        main.binding.connectTypeUsbCl.performClick()
        // With no accessory attached, the USB entry only shows this toast.
        assertEquals(main.getString(R.string.main_no_aoa_connect), ShadowToast.getTextOfLatestToast())

        attachAccessory()
        main.binding.connectTypeUsbCl.performClick()
        val pop = main.popupWindow!!
        assertTrue(pop.isShowing)
        assertEquals(Gravity.BOTTOM, pop.popupGravity)
        pop.findViewById<TextView>(R.id.usb_connect_confirm).performClick()
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(main).nextStartedActivity.action)
        pop.findViewById<TextView>(R.id.usb_connect_cancel).performClick()
        // Idling runs what the cancel click posted before the popup's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pop.isShowing)
    }

    @Test
    fun bluetoothStateReachesTheScreenAndTheWifiPopup() {
        connectedDevice(BluetoothDevice.BOND_BONDED)
        attachAccessory()
        val main = launchMain().get()
        // Item 0 of the Wi-Fi direct list is the head unit just found, and clicking it opens
        // wifiConnectPop.
        findHeadUnit("car", 5555)
        shadowOf(main.binding.wifiDirectList).performItemClick(0)
        main.binding.connectTypeUsbCl.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.btConnected && main.connected)
        // A bonded A2DP device should make main report both Bluetooth and the connection as
        // connected, while btEnabled stays false.
        assertFalse(main.btEnabled)
        assertEquals(main.getString(R.string.bt_connected), main.wifiConnectPop!!.findViewById<TextView>(R.id.wifi_connect_bt_state).text)

        main.wifiConnectPop!!.findViewById<TextView>(R.id.wifi_connect_bt_state).performClick()
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun bluetoothConnectingInWifiModeStopsMirroring() {
        val main = launchMain().get()
        val model = MainActivity.getViewModel(main)
        ConnectionConfig.connectMode = 1
        model.setWifiConnected(true)
        // onChanged(false) leaves the Wi-Fi flag and sets btEnabled. onChanged(true) clears the
        // flag when connectMode is 1 and, as shown below, leaves it set when connectMode is 0.
        BtConnectCallback<Any>(0, main).onChanged(false)
        assertEquals(true, model.wifiConnected)
        assertTrue(main.btEnabled)
        BtConnectCallback<Any>(0, main).onChanged(true)
        assertEquals(false, model.wifiConnected)

        // connectMode is static, so it keeps the value set here after this test ends.
        ConnectionConfig.connectMode = 0
        model.setWifiConnected(true)
        BtConnectCallback<Any>(0, main).onChanged(true)
        assertEquals(true, model.wifiConnected)
    }

    @Test
    fun bluetoothResultUpdatesTheWifiPopupOnlyWhenOk() {
        val main = launchMain().get()
        findHeadUnit("car", 5555)
        shadowOf(main.binding.wifiDirectList).performItemClick(0)
        val state = main.wifiConnectPop!!.findViewById<TextView>(R.id.wifi_connect_bt_state)
        MainActivity.getViewModel(main).setBtConnected(true)
        // Clearing the text makes any write caused by the result visible, and the cancelled result
        // must leave it empty.
        state.text = ""
        main.wifiConnectPop!!.findViewById<TextView>(R.id.wifi_connect_bt).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals("", state.text)
        main.wifiConnectPop!!.findViewById<TextView>(R.id.wifi_connect_bt).performClick()
        // A second click records a fresh request. Because btConnected was set true earlier,
        // RESULT_OK is expected to show bt_connected.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(main.getString(R.string.bt_connected), state.text)
    }
}
