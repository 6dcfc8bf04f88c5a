/*
 * Subclasses pass resource ids. onCreate builds a channel and a notification from them, enters the
 * foreground and registers with EventBus, and onDestroy undoes the last two in reverse order.
 */
package link.sdk.core.projection.feature.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.pm.ServiceInfo
import com.jidouauto.projection.sender.R
import org.greenrobot.eventbus.EventBus

/** A service that runs in the foreground with its notification and takes EventBus events while it lives. */
abstract class ForegroundNotificationService(
    private val notificationId: Int,
    private val titleRes: Int,
    private val channelNameRes: Int,
    private val textRes: Int
) : Service() {
    override fun onCreate() {
        super.onCreate()
        // The channel id is the subclass's class name, so each subclass gets its own channel;
        // creating an existing channel again is harmless.
        val channel = NotificationChannel(javaClass.name, getString(channelNameRes), NotificationManager.IMPORTANCE_LOW)
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        val notification = Notification.Builder(this, channel.id)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(getString(titleRes))
            .setContentText(getString(textRes))
            .build()
        startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        // EventBus rejects a subscriber that has no @Subscribe methods, so each subclass must
        // declare one.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}
