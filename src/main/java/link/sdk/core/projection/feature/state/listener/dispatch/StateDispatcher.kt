/*
 * Listener lists are copy-on-write inside a concurrent map. Registering or removing during a
 * dispatch is therefore allowed, and the running dispatch keeps its snapshot.
 */
package link.sdk.core.projection.feature.state.listener.dispatch

import com.cyvivik.android.zlink.rainbow.proto.MirrorBtVerProto.bt_audio_ver
import com.cyvivik.android.zlink.rainbow.proto.RotationStateProto.RotationState
import com.google.protobuf.Parser
import link.sdk.core.projection.feature.state.listener.StateListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Listeners by message id; ids with a proto state get it parsed, others get the raw payload. */
object StateDispatcher {
    const val HEARTBEAT = 2304
    const val ROTATION_STATE = 2321
    const val BT_AUDIO_VER = 2325

    private val parsers: Map<Int, Parser<*>> =
        mapOf(ROTATION_STATE to RotationState.parser(), BT_AUDIO_VER to bt_audio_ver.parser())
    private val listeners = ConcurrentHashMap<Int, CopyOnWriteArrayList<StateListener<*>>>()

    fun register(id: Int, listener: StateListener<*>) {
        // Registering the same listener twice adds it twice, so it is called twice per dispatch.
        listeners.getOrPut(id) { CopyOnWriteArrayList() }.add(listener)
    }

    fun unregister(id: Int, listener: StateListener<*>) {
        listeners[id]?.remove(listener)
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatch(id: Int, payload: ByteArray) {
        val targets = listeners[id] ?: return
        // Example: a BT_AUDIO_VER payload arrives as a bt_audio_ver object and a HEARTBEAT payload
        // as the ByteArray itself. A listener whose T differs fails with ClassCastException.
        val state = parsers[id]?.parseFrom(payload) ?: payload
        targets.forEach { (it as StateListener<Any>).onStateChanged(state) }
    }
}
