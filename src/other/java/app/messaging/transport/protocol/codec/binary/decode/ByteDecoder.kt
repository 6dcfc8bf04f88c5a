/*
 * Implements Decoder for T, whose decode returns null for every byte array, offset, length and
 * context.
 */
package app.messaging.transport.protocol.codec.binary.decode

import app.core.codec.DecodeContext
import app.core.codec.Decoder

class ByteDecoder<T> : Decoder<T> {
    override fun decode(data: ByteArray, offset: Int, length: Int, context: DecodeContext?): Any? {
        return null
    }
}
