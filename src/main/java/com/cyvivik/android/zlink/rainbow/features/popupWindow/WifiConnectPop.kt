/*
 * Builds the confirm popup for one resolved NSD service. The service name fills the title, and the
 * Bluetooth state text and button hand off to the activity. Confirm runs WifiConnectAction for
 * this popup and service, and cancel runs FinishOnClick on the popup.
 */
package com.cyvivik.android.zlink.rainbow.features.popupWindow

import android.net.nsd.NsdServiceInfo
import android.widget.Button
import android.widget.TextView
import app.mobile.android.link.client.feature.main.WifiConnectAction
import app.mobile.client.features.main.support.tasks.FinishOnClick
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.jidouauto.projection.sender.R
import razerdp.basepopup.BasePopupWindow
import unnamed.BluetoothSettingsLauncher

/** Asks before connecting to a found head unit and shows the Bluetooth state beside it. */
class WifiConnectPop(activity: MainActivity, info: NsdServiceInfo) : BasePopupWindow(activity) {
    private val btState: TextView
    val btButton: Button

    init {
        setContentView(R.layout.pop_wifi_connect)
        findViewById<TextView>(R.id.wifi_connect_name).text = info.serviceName
        btState = findViewById(R.id.wifi_connect_bt_state)
        btState.setOnClickListener { BluetoothSettingsLauncher(0, activity).invoke() }
        btButton = findViewById(R.id.wifi_connect_bt)
        btButton.setOnClickListener { activity.requestBluetooth() }
        // Read once from activity.btEnabled; nothing in this class updates it afterwards, so a
        // later change must set btButton from outside.
        btButton.isEnabled = activity.btEnabled
        findViewById<Button>(R.id.wifi_connect_confirm).setOnClickListener { WifiConnectAction(this, activity, info).invoke() }
        findViewById<Button>(R.id.wifi_connect_cancel).setOnClickListener { FinishOnClick(this).invoke() }
        setConnected(activity.connected)
    }

    /**
     * Picks the connected or disconnected string; init calls it with activity.connected, and it
     * can be called again while the popup is up.
     */
    fun setConnected(connected: Boolean) {
        btState.setText(if (connected) R.string.bt_connected else R.string.bt_disconnected)
    }
}
