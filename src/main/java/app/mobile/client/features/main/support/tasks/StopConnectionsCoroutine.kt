/*
 * Suspends for 400 ms, then stops the activity's connection session if one exists.
 */
package app.mobile.client.features.main.support.tasks;

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.stopConnectionsCoroutine() {
    delay(400)
    connectionSession?.stop()
}
