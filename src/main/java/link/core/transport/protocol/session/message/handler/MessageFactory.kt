/*
 * Builds a MessageWrapper from a message id and its payload bytes.
 */
package link.core.transport.protocol.session.message.handler

import app.messaging.transport.protocol.codec.binary.decode.MessageWrapper

object MessageFactory {
    fun createMessage(id: Int, payload: ByteArray) = MessageWrapper(id, payload)
}
