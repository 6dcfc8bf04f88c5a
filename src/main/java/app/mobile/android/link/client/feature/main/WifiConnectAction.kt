/*
 * Starts a TCP connection to a service found by network discovery, run as a no-argument callback.
 * On the calling thread it closes the popup, marks the activity as connecting with its retry count
 * reset, switches the connection mode and stores a new socket client built from the service's host
 * and port. An IO-dispatcher coroutine then opens a Netty channel for that client and either
 * attaches a completion listener or reports the failure.
 */
package app.mobile.android.link.client.feature.main

import android.net.nsd.NsdServiceInfo
import app.mobile.android.link.client.config.ConnectionConfig
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.cyvivik.android.zlink.rainbow.features.popupWindow.WifiConnectPop
import timber.log.Timber
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WifiConnectAction(
    private val pop: WifiConnectPop,
    val activity: MainActivity,
    private val info: NsdServiceInfo
): () -> Unit {
    override fun invoke() {
        pop.dismiss()
        activity.connecting = true
        activity.retryCount = 0
        ConnectionConfig.connectMode = 1

        activity.getWifiHelper().resetConnection()
        // The client is stored on the activity before the coroutine starts, because the coroutine
        // reads it back through activity.connector.
        activity.connector = ActionSocketClient(this, info.host.hostAddress, info.port)
        CoroutineScope(Dispatchers.IO).launch {
            activity.connector?.let { client ->
                // 关闭之可能存在的连接
                client.close()
                // 初始化Socket线程池
                client.group = NioEventLoopGroup(1)
                try {
                    client.channelFuture = Bootstrap().run {
                        channel(NioSocketChannel::class.java)
                            .group(client.group)
                            .remoteAddress(client.host, client.port)
                            .option(ChannelOption.SO_REUSEADDR, true)
                            .option(ChannelOption.SO_KEEPALIVE, true)
                            .option(ChannelOption.TCP_NODELAY, true)
                            .handler(ConnectInitializer(client))
                        // syncUninterruptibly blocks the IO thread until the connect attempt ends
                        // and rethrows its failure cause, so a refused or unreachable host lands
                        // in the catch below.
                        connect()
                    }.syncUninterruptibly().addListener(ConnectListener(client))
                } catch (e: Exception) {
                    Timber.e("failed to connect socket $e")
                    // Shuts down the one-thread event loop created above, so a failed attempt
                    // leaves no running thread behind.
                    client.group?.shutdownGracefully()?.syncUninterruptibly()
                    client.onConnectFailed()
                }
            }
        }
    }
}
