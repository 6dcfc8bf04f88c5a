package app.core.main.ui.home.mirror.state.message

import com.google.protobuf.MessageLite
import link.core.transport.protocol.session.message.handler.MessageFactory

object MirrorMessageV2 {
    fun obtain(id: Int, state: MessageLite) = MessageFactory.createMessage(id, state.toByteArray())
}
