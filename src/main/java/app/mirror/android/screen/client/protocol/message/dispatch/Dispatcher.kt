package app.mirror.android.screen.client.protocol.message.dispatch

import app.messaging.transport.protocol.codec.binary.decode.MessageWrapper
import link.sdk.core.projection.feature.state.listener.dispatch.StateDispatcher

/** Hands each message from the head unit to the listeners registered for its id. */
object Dispatcher {
    fun dispatch(message: MessageWrapper) = StateDispatcher.dispatch(message.id, message.msg as ByteArray)
}
