/*
 * Robolectric tests of the splash screen's first-launch flow: the privacy dialog, a policy dialog
 * opened from a link, consent stored in MMKV under isFirstInstall, a permission hint, the overlay
 * and Bluetooth permission requests, and finally the main screen. The helpers act on whatever
 * Robolectric recorded last. click presses a view in the latest dialog, so calls must follow the
 * order in which dialogs appear. startedAfterDelay advances the clock before it reads the next
 * started activity.
 */
package app.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.cyvivik.android.zlink.rainbow.features.view.SplashActivity
import com.jidouauto.projection.sender.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashJobTest {
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    private fun startedAfterDelay(activity: Activity): Intent? {
        // Advancing the paused main looper by 500 ms runs tasks posted with up to that delay; if
        // nothing was started by then, the result is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstLaunchAsksConsentThenPermissionsThenOpensMain() {
        val splash = launch()
        val privacy = ShadowDialog.getLatestDialog()
        val content = privacy.findViewById<TextView>(R.id.pp_content)
        val text = content.text as Spanned
        // The dialog text is hint 2, hint 1 and hint 3 joined in that order.
        assertEquals(splash.getString(R.string.pp_hint2) + splash.getString(R.string.pp_hint1) + splash.getString(R.string.pp_hint3), text.toString())

        // The policy link opens the full policy; its back view closes it.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(content)
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy.isShowing)
        policy.findViewById<View>(R.id.back).performClick()
        assertFalse(policy.isShowing)

        // Agree: consent stored, permission hint shown; its confirm asks for the overlay permission.
        ShadowSettings.setCanDrawOverlays(false)
        privacy.findViewById<View>(R.id.pp_confirm).performClick()
        // The false default makes this pass only if agreeing stored true.
        assertTrue(MMKV.defaultMMKV().getBoolean("isFirstInstall", false))
        click(R.id.aph_confirm)
        val request = shadowOf(splash).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        assertEquals(88, request.requestCode)

        // Back from the overlay settings, the Bluetooth permission is checked, then main opens.
        shadowOf(splash.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The permission is granted before the result arrives, so the check that follows the
        // return from overlay settings finds it granted.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, startedAfterDelay(splash)!!.component!!.className)

        // A later launch goes straight to the main screen.
        val again = launch()
        // MMKV still holds the consent from the agreement above, so this second launch in the same
        // test is expected to go straight to main.
        assertEquals(MainActivity::class.java.name, startedAfterDelay(again)!!.component!!.className)
    }

    @Test
    fun disagreeFinishesTheApp() {
        val splash = launch()
        click(R.id.pp_cancel)
        assertTrue(splash.isFinishing)
        assertFalse(MMKV.defaultMMKV().getBoolean("isFirstInstall", false))
    }

    @Test
    fun deniedBluetoothPermissionStillOpensMain() {
        val splash = launch()
        click(R.id.pp_confirm)
        click(R.id.aph_cancel)
        // Robolectric records a runtime permission request as a started activity with this action
        // and shows no grant dialog. The result is therefore delivered by hand next, with -1, the
        // value of PackageManager.PERMISSION_DENIED.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).nextStartedActivity.action)
        splash.onRequestPermissionsResult(SplashActivity.DEFAULT_REQUEST_CODE, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), intArrayOf(-1))
        assertEquals(MainActivity::class.java.name, startedAfterDelay(splash)!!.component!!.className)
    }
}
