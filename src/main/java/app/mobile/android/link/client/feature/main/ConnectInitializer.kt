package app.mobile.android.link.client.feature.main

import app.messaging.transport.protocol.codec.binary.decode.MessageWrapper
import app.mirror.android.screen.client.features.main.HostConnection
import app.mirror.android.screen.client.protocol.message.codec.Codec
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.socket.SocketChannel
import io.netty.handler.codec.LengthFieldBasedFrameDecoder
import io.netty.handler.codec.MessageToByteEncoder

/** The pipeline: head-unit bytes cut into whole frames by their length field, each decoded by HostConnection.Decoder; outgoing messages encoded by Codec. */
class ConnectInitializer(private val client: ActionSocketClient) : ChannelInitializer<SocketChannel>() {
    override fun initChannel(ch: SocketChannel) {
        ch.pipeline().addLast(LengthFieldBasedFrameDecoder(Int.MAX_VALUE, 0, 4), HostConnection.Decoder(), object : MessageToByteEncoder<MessageWrapper>() {
            override fun encode(ctx: ChannelHandlerContext, msg: MessageWrapper, out: ByteBuf) {
                out.writeBytes(Codec.encode(msg))
            }
        })
    }
}
