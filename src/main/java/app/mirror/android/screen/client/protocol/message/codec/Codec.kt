package app.mirror.android.screen.client.protocol.message.codec

import app.messaging.transport.protocol.codec.binary.decode.MessageWrapper
import java.nio.ByteBuffer

/** Wire format of both directions: an int length (id + payload), an int id, the payload; big-endian. */
object Codec {
    fun encode(message: MessageWrapper): ByteArray {
        val payload = message.msg as ByteArray
        return ByteBuffer.allocate(8 + payload.size).putInt(4 + payload.size).putInt(message.id).put(payload).array()
    }

    /** The first frame in bytes, or null when they hold no whole frame. */
    fun decode(bytes: ByteArray): MessageWrapper? {
        if (bytes.size < 8) return null
        val buffer = ByteBuffer.wrap(bytes)
        val length = buffer.int
        if (length < 4 || length > bytes.size - 4) return null
        return MessageWrapper(buffer.int, bytes.copyOfRange(8, 4 + length))
    }
}
