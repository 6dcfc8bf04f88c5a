package app.mobile.android.link.client.feature.main

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener

class ConnectListener(private val client: ActionSocketClient) : ChannelFutureListener {
    override fun operationComplete(future: ChannelFuture) {
        if (!future.isSuccess) {
            client.onConnectFailed()
            return
        }
        val activity = client.action.activity
        activity.runOnUiThread {
            activity.connecting = false
            activity.connectionSession = client
            MainActivity.getViewModel(activity).setWifiConnected(true)
            activity.lastHeartbeatTime = System.currentTimeMillis()
            activity.mHandler.postDelayed(activity.heartbeatRunnable!!, 1000)
            activity.refreshUi()
            activity.startMirror()
        }
    }
}
