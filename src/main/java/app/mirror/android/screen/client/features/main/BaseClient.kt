package app.mirror.android.screen.client.features.main

import io.netty.channel.ChannelFuture
import io.netty.channel.EventLoopGroup

/** One connection to a head unit: its event loop and the future of its channel. */
abstract class BaseClient(val host: String, val port: Int) {
    var group: EventLoopGroup? = null
    var channelFuture: ChannelFuture? = null

    /** Closes the channel and frees the event loop of an earlier attempt, if any. */
    fun close() {
        channelFuture?.channel()?.close()
        channelFuture = null
        group?.shutdownGracefully()
        group = null
    }

    abstract fun onConnectFailed()
}
