/*
 * Turns a screen-capture result into an InitMediaProjectionEvent on the default EventBus; a null
 * result posts nothing.
 */
package engine.mirror.runtime

import app.core.main.ui.home.result.IntentResult
import link.sdk.core.projection.feature.event.InitMediaProjectionEvent
import org.greenrobot.eventbus.EventBus

/** Hands the screen-capture permission result on to MirrorService. */
class MirrorRuntime private constructor() {
    fun onResult(result: IntentResult?) {
        result ?: return
        EventBus.getDefault().post(InitMediaProjectionEvent(result.resultCode, result.data))
    }

    companion object {
        /**
         * Created eagerly with the companion, so getInstance returns the same object every time.
         */
        private val instance = MirrorRuntime()

        @JvmStatic
        fun getInstance() = instance
    }
}
