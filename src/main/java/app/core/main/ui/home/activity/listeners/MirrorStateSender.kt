/*
 * Plugs into state observation and relays each observed value to the given activity through
 * MainActivity.sendMessage, wrapped as a MirrorMessageV2.
 */
package app.core.main.ui.home.activity.listeners

import app.core.main.ui.home.mirror.state.StateObserver
import app.core.main.ui.home.mirror.state.message.MirrorMessageV2
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.cyvivik.android.zlink.rainbow.proto.MirrorStateProto.MirrorState

/**
 * Forwards each mirror state update to the activity as message 2308.
 */
class MirrorStateSender<T>(private val activity: MainActivity) : StateObserver<T> {
    override fun onChanged(o: T) {
        // The value must be a non-null MirrorState, or the cast throws at runtime.
        MainActivity.sendMessage(activity, MirrorMessageV2.obtain(2308, o as MirrorState))
    }
}
