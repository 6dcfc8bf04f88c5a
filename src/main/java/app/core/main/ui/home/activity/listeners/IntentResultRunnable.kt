package app.core.main.ui.home.activity.listeners

import app.core.main.ui.home.result.IntentResult
import androidx.activity.result.ActivityResult as PendingResult
import engine.mirror.runtime.MirrorRuntime

/**
 * IntentResultRunnable hands a stored activity result to the MirrorRuntime.
 */
class IntentResultRunnable(
    private val callback: PendingResult,
) : Runnable {
    override fun run() {
        val runtime = MirrorRuntime.getInstance()
        val resultIntent = callback.data
        // Without an intent the runtime receives null
        runtime.onResult(
            resultIntent?.let { validIntent ->
                val statusCode = callback.resultCode
                // The result code is read only when an intent exists, so a result without data
                // reaches the runtime as null.
                IntentResult(statusCode, validIntent)
            }
        )
    }
}
