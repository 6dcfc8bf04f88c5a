/*
 * Heartbeat watchdog that reposts itself on the activity's handler and compares the current time
 * with the activity's last recorded heartbeat.
 */
package app.mobile.client.features.main.support.tasks;

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import timber.log.Timber

class HeartbeatRunnable(@JvmField val activity: MainActivity) : Runnable {
    // Restarts after 3 seconds without a heartbeat, otherwise checks again in a second.
    override fun run() {
        val currTime = System.currentTimeMillis()
        if (currTime - activity.lastHeartbeatTime >= 3000) {
            Timber.d("heartbeat  timeout")

            MainActivity.restart(activity)
        } else {
            // With a null handler nothing is reposted, so the checks stop after this run.
            activity.handler?.let { handler ->
                handler.postDelayed(activity.heartbeatRunnable!!, 1000)
            }
        }
    }
}
