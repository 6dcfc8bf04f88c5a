/*
 * Runs the app end to end on Robolectric, either as a test or from the command line through main.
 * The run covers splash consent and permissions, the main screen with two head units, a connection
 * to the first, and screen mirroring through MirrorService. Something must listen on loopback at
 * headUnitPort, such as the HeadUnit program, which prints each frame it receives. Native graphics
 * mode lets show draw real pixels.
 */
package app.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.jobs.HostProjectionManager
import app.jobs.findHeadUnit
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.cyvivik.android.zlink.rainbow.features.mirror.MirrorService
import com.cyvivik.android.zlink.rainbow.features.view.SplashActivity
import com.jidouauto.projection.sender.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import razerdp.basepopup.BasePopupInitializer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app as the launcher would, on Robolectric as the host: prints what the screen shows
 * and saves it as target/screen.png (an open dialog as target/dialog.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostProjectionManager::class])
class StartApp {
    @Test
    fun start() {
        // Robolectric does not start manifest content providers, so the popup library's
        // initializer is set up by hand before any popup opens.
        Robolectric.setupContentProvider(BasePopupInitializer::class.java)
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash.window.decorView.rootView, "screen")
        // A dialog is drawn only if it is still showing, and at the splash window's width.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { show(it.window!!.decorView, "dialog", splash.window.decorView.width) }

        println("-- the user agrees, skips the overlay permission and allows Bluetooth")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pp_confirm).performClick()
        shadowOf(splash.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.aph_cancel).performClick()
        // 500 ms of looper time lets the splash start main; its intent is then built into the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        println("-- the host's NSD service finds two head units on this machine")
        findHeadUnit("car", headUnitPort)
        findHeadUnit("car-2", headUnitPort + 1)
        show(main.window.decorView.rootView, "main")

        println("-- the user picks the first head unit and connects")
        shadowOf(main.binding.wifiDirectList).performItemClick(0)
        main.wifiConnectPop!!.findViewById<View>(R.id.wifi_connect_confirm).performClick()
        // Polls for up to 5 s. Each round runs main-looper work posted by the connect, then sleeps
        // 50 ms so background threads can progress. That gives about 100 rounds at most, or fewer
        // once connecting turns false.
        val end = System.currentTimeMillis() + 5000
        while (main.connecting && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Without a session this returns without failing, so main still exits with 0.
        if (main.connectionSession == null) return println("not connected: " + ShadowToast.getTextOfLatestToast())
        println("connected to 127.0.0.1:$headUnitPort")

        println("-- the user allows the screen capture; the host starts the mirroring service")
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        // An H.264 encoder must be registered before the service is created. This one copies each
        // input buffer to output, with 1024-byte buffers in each direction.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1024, 1024) { input, output -> output.put(input) })
        // Only create() is run on the service built from the intent that main started; 1 s of
        // looper time then lets its posted work run.
        val service = Robolectric.buildService(MirrorService::class.java, shadowOf(main.application).nextStartedService).create()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        println("mirroring; the head unit prints what arrives")
        Thread.sleep(500)
        MainActivity.stopMirror(main)
        service.destroy()
    }

    companion object {
        /** The head-unit stand-in's port: the first argument, else 5555 (a system property, which Robolectric's sandbox shares). */
        val headUnitPort get() = System.getProperty("headunit.port", "5555").toInt()

        @JvmStatic
        fun main(args: Array<String>): Unit {
            args.firstOrNull()?.let { System.setProperty("headunit.port", it) }
            // The exit code is 0 only if every test in the class passed.
            exitProcess(if (JUnitCore.runClasses(StartApp::class.java).wasSuccessful()) 0 else 1)
        }

        /** Draws [root] at [width]: a dialog's window is laid out narrower than the screen here. */
        fun show(root: View, name: String, width: Int = root.width.takeIf { it > 0 } ?: 1080) {
            print(root, 0)
            if (root.width != width) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // FileOutputStream throws if the target directory does not exist.
            File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/$name.png")
        }

        private fun print(view: View, depth: Int) {
            // Views that are not visible are skipped together with all their children.
            if (view.visibility != View.VISIBLE) return
            // Only positive ids are looked up, and an id with no resource entry gives no name
            // instead of failing.
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
            if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
        }
    }
}
