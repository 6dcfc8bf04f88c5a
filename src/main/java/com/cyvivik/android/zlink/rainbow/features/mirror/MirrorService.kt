/*
 * Keeps the device screen and Wi-Fi awake during mirroring, places two 1x1 overlay views, and
 * blinks one of them between black and dark red every 100 ms through a main-looper handler.
 * onCreate builds the views and locks, starts the blink loop and registers a rotation listener,
 * and onDestroy undoes each of these. The lateinit view and layout fields are assigned in onCreate
 * before the first message is sent, so the handler can use them. When an InitMediaProjectionEvent
 * arrives, it turns the event's result code and data into a MediaProjection and posts it in a
 * MediaProjectionReadyEvent.
 */
package com.cyvivik.android.zlink.rainbow.features.mirror

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.provider.Settings
import android.text.format.DateUtils
import android.view.View
import android.view.WindowManager
import com.jidouauto.projection.sender.R
import com.cyvivik.android.zlink.rainbow.proto.RotationStateProto.RotationState
import link.common.util.android.ext.addOverlayView
import link.common.util.android.ext.powerManager
import link.common.util.android.ext.wifiManager
import link.common.util.android.ext.windowManager
import link.sdk.core.projection.feature.event.InitMediaProjectionEvent
import link.sdk.core.projection.feature.event.MediaProjectionReadyEvent
import link.sdk.core.projection.feature.service.ForegroundNotificationService
import link.sdk.core.projection.feature.state.listener.StateListener
import link.sdk.core.projection.feature.state.listener.dispatch.StateDispatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class MirrorService : ForegroundNotificationService(
    1,
    R.string.splash_name_en,
    R.string.splash_name_cn,
    R.string.recording_screen_tip2
) {
    companion object {
        const val FLASH_COUNT_START = 0
    }

    /**
     * Tick counter whose parity picks the flash colour: 0 is black, 1 is red, 2 is black again.
     */
    private var flashCount = FLASH_COUNT_START
    private lateinit var flashView: View
    private lateinit var layoutParams: WindowManager.LayoutParams
    private lateinit var mirrorWakeLock: PowerManager.WakeLock
    private lateinit var mirrorWifiLock: WifiManager.WifiLock

    private lateinit var rotateLayoutParams: WindowManager.LayoutParams
    private lateinit var rotateView: View
    /**
     * Each handled message schedules the next one, so the loop only stops when onDestroy clears
     * the queue.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // With flashCount at 4, 4 % 2 == 0 selects black. With flashCount at 5, it selects
            // holo_red_dark.
            flashView.setBackgroundResource(if (flashCount % 2 == 0) android.R.color.black else android.R.color.holo_red_dark)
            val manager = this@MirrorService.windowManager
            // If overlay permission has been revoked, the layout update is skipped but the next
            // tick is still scheduled.
            if (Settings.canDrawOverlays(flashView.context)) {
                manager.updateViewLayout(flashView, layoutParams)
            }
            // The message's what value is the count before the increment. handleMessage never
            // reads it, so the count only advances here.
            sendEmptyMessageDelayed(flashCount++, 100)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 67368 = NOT_FOCUSABLE | NOT_TOUCH_MODAL | LAYOUT_IN_SCREEN | LAYOUT_NO_LIMITS | FULLSCREEN | LAYOUT_INSET_DECOR
        layoutParams =
            WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 67368)

        // A 1x1 size keeps the overlay nearly invisible while it stays attached to the window
        // manager.
        layoutParams.width = 1
        layoutParams.height = 1

        rotateLayoutParams =
            WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 67368)

        rotateLayoutParams.width = 1
        rotateLayoutParams.height = 1

        rotateView = View(this)
        flashView = View(this)
        windowManager.addOverlayView(flashView, layoutParams)
        windowManager.addOverlayView(rotateView, rotateLayoutParams)
        mirrorWakeLock = powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
            "ExampleCo:Mirror",
        )
        // With reference counting, each acquire needs a matching release, and the timeout releases
        // this one after 600,000 ms (10 minutes).
        mirrorWakeLock.setReferenceCounted(true)
        mirrorWakeLock.acquire(10 * DateUtils.MINUTE_IN_MILLIS)

        mirrorWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MirrorService")
        mirrorWifiLock.acquire()

        if (Settings.canDrawOverlays(this)) {
            // The blink loop starts only if overlay permission is granted at creation time.
            handler.sendEmptyMessageDelayed(flashCount, 100)
        }

        // listen for rotation state updates
        StateDispatcher.register(StateDispatcher.ROTATION_STATE, rotationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("MirrorService").d("onDestroy()")
        // The isHeld checks skip a lock that its timeout already released, because releasing an
        // unheld reference-counted wake lock throws.
        mirrorWakeLock.also { if (it.isHeld) it.release() }
        mirrorWifiLock.also { if (it.isHeld) it.release() }
        // A view with no parent is not attached, so only attached views are passed to removeView.
        flashView.also { if (it.parent != null) windowManager.removeView(it) }
        rotateView.also { if (it.parent != null) windowManager.removeView(it) }
        handler.removeCallbacksAndMessages(null)
        StateDispatcher.unregister(StateDispatcher.ROTATION_STATE, rotationListener)
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("MirrorService").d("onStartCommand()")
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    @Subscribe
    @Suppress("unused")
    fun onInitMediaProjection(initMediaProjectionEvt: InitMediaProjectionEvent) {
        val mediaProjectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

        val mediaProjection = mediaProjectionManager.getMediaProjection(
            initMediaProjectionEvt.resultCode,
            initMediaProjectionEvt.data
        )

        EventBus.getDefault().post(MediaProjectionReadyEvent(mediaProjection))
    }

    /**
     * Rotation updates are posted to the main-thread handler and only logged there.
     */
    private val rotationListener =
        object : StateListener<RotationState>() {
            override fun onStateChanged(rotationState: RotationState) {
                handler.post {
                    Timber.tag("MirrorService").d(rotationState.toString())
                }
            }
        }
}
