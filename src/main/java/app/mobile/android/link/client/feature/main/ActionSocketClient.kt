package app.mobile.android.link.client.feature.main

import app.mirror.android.screen.client.features.main.HostConnection
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity

/** The Wi-Fi connection that action made; restarting runs action again. */
class ActionSocketClient(val action: WifiConnectAction, host: String, port: Int) : HostConnection(host, port) {
    private val activity get() = action.activity

    override fun onConnectFailed() {
        activity.retryCount++
        activity.runOnUiThread { activity.onConnectFailed() }
    }

    /** Ends the session: no more heartbeat checks, the channel closed, Wi-Fi shown disconnected. */
    fun stop() {
        activity.heartbeatRunnable?.let { activity.mHandler.removeCallbacks(it) }
        close()
        activity.runOnUiThread {
            if (activity.connectionSession === this) activity.connectionSession = null
            MainActivity.getViewModel(activity).setWifiConnected(false)
            activity.refreshUi()
        }
    }
}
