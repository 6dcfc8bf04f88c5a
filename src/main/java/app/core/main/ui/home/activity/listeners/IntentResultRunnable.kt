package app.core.main.ui.home.activity.listeners

import app.core.main.ui.home.result.IntentResult
import androidx.activity.result.ActivityResult
import engine.mirror.runtime.MirrorRuntime

/**
 * IntentResultRunnable hands a stored activity result to the MirrorRuntime.
 */
class IntentResultRunnable(
    private val result: ActivityResult,
) : Runnable {
    override fun run() {
        val runtime = MirrorRuntime.getInstance()
        val resultIntent = result.data
        // Without an intent the runtime receives null
        runtime.onResult(
            resultIntent?.let { validIntent ->
                val statusCode = result.resultCode
                // The result code is read only when an intent exists, so a result without data
                // reaches the runtime as null.
                IntentResult(statusCode, validIntent)
            }
        )
    }
}
