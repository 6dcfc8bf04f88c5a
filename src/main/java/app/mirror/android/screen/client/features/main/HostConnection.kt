/*
 * Decodes incoming byte frames into messages and hands each decoded message straight to the
 * dispatcher, logging any pipeline exception.
 */
package app.mirror.android.screen.client.features.main;

import app.mirror.android.screen.client.protocol.message.codec.Codec
import app.mirror.android.screen.client.protocol.message.dispatch.Dispatcher
import timber.log.Timber
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder

abstract class HostConnection(host: String, port: Int) : BaseClient(host, port) {
    class Decoder : ByteToMessageDecoder() {
        public override fun decode(
            ctx: ChannelHandlerContext,
            dataBuf: ByteBuf,
            out: MutableList<Any>
        ) {
            // Each whole frame from the length-field decoder is decoded and dispatched directly, not passed down the pipeline
            val arr = ByteArray(dataBuf.readableBytes())
            // Reading every readable byte moves the reader index to the end, so the same bytes are
            // not decoded twice.
            dataBuf.readBytes(arr)

            val message = Codec.decode(arr)
            // A null result from Codec.decode drops the frame silently, and nothing is added to
            // out.
            if (message != null) {
                Dispatcher.dispatch(message)
            }
        }

        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            // The super call forwards the cause to the next handler, then it is logged.
            super.exceptionCaught(ctx, cause)
            Timber.e(cause)
        }
    }
}
