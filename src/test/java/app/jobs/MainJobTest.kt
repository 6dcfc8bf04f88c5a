/*
 * Tests the main screen under Robolectric. launchMain passes through SplashActivity into
 * MainActivity. findHeadUnit plays the NSD callbacks on the listeners kept in DiscoveryState,
 * which outlive each screen and test. The tests cover button actions, listing with duplicates
 * dropped, the multicast lock's life, restarting discovery, and the data-binding visibility rules.
 */
package app.jobs

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.view.View
import app.mirror.android.screen.client.features.main.DiscoveryState
import app.mirror.android.screen.client.features.main.restartDiscovery
import com.cyvivik.android.zlink.rainbow.features.main.MainActivity
import com.cyvivik.android.zlink.rainbow.features.view.SettingActivity
import com.cyvivik.android.zlink.rainbow.features.view.SplashActivity
import com.jidouauto.projection.sender.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import razerdp.basepopup.BasePopupInitializer
import java.net.InetAddress
import java.time.Duration

/** Opens the main screen as a returning user does: the splash leads there. */
fun launchMain(): ActivityController<MainActivity> {
    DiscoveryState.discoveryListener = null // left by an earlier test's main screen, which is not destroyed
    // Sets up the popup library's initializer before any popup is built.
    Robolectric.setupContentProvider(BasePopupInitializer::class.java)
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    // The first splash runs before the flag is stored; the second starts with isFirstInstall
    // already true.
    MMKV.defaultMMKV().putBoolean("isFirstInstall", true)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // Advancing 500 ms lets the splash start its next activity.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    // MainActivity is built from the splash's started intent, so it receives whatever the splash
    // put in it.
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
}

/** Plays the host's NSD service: finds and resolves a head unit on this machine. */
fun findHeadUnit(name: String, port: Int) {
    val found = NsdServiceInfo().apply { serviceName = name; serviceType = "_zj_cast._tcp" }
    DiscoveryState.discoveryListener!!.onServiceFound(found)
    // Resolving to loopback and the given port sends any connection to this machine.
    DiscoveryState.resolveListener!!.onServiceResolved(found.apply { host = InetAddress.getLoopbackAddress(); this.port = port })
    // Runs whatever the callbacks posted to the main thread.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class MainJobTest {
    @Test
    fun mainScreenActions() {
        val main = launchMain().get()
        val b = main.binding
        // mainPp opens loadingDialog, and its back view closes it again.
        b.mainPp.performClick()
        assertTrue(main.loadingDialog!!.isShowing)
        main.loadingDialog!!.findViewById<View>(R.id.back).performClick()
        assertFalse(main.loadingDialog!!.isShowing)

        b.connectSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        b.usbConnectTips.performClick()
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(main).nextStartedActivity.action)
        b.internetAccessWifi.performClick()
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(main).nextStartedActivity.action)
        b.internetAccessHint.performClick()
        assertTrue(main.lastClickTime > 0)
        b.connectTypeWifiNext.performClick()
        // With nothing discovered yet, the Wi-Fi next step shows the no_device toast.
        assertEquals(main.getString(R.string.no_device), ShadowToast.getTextOfLatestToast())

        findHeadUnit("car", 5555)
        val listener = DiscoveryState.discoveryListener
        // Refresh empties the list and starts the icon animation at once; the discovery listener
        // is replaced on the next looper pass.
        b.refreshDevice.performClick()
        assertNotNull(b.refreshDevice.animation)
        assertTrue(main.deviceList.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(listener, DiscoveryState.discoveryListener)
    }

    @Test
    fun discoveryListsResolvedHeadUnits() {
        val controller = launchMain()
        val main = controller.get()
        assertTrue(DiscoveryState.multicastLock!!.isHeld)
        findHeadUnit("car", 5555)
        findHeadUnit("car-2", 5556)
        // The repeated car on 5555 is not listed again; order follows first discovery.
        findHeadUnit("car", 5555)
        assertEquals(listOf("car", "car-2"), main.deviceList.map { it.serviceName })
        assertEquals(2, main.binding.wifiDirectList.adapter.count)
        // With devices listed, the internet access tip is hidden.
        assertEquals(View.GONE, main.binding.internetAccessTips.visibility)

        val lock = DiscoveryState.multicastLock!!
        // Destroying the screen releases the lock and clears the shared listener.
        controller.pause().stop().destroy()
        assertFalse(lock.isHeld)
        assertNull(DiscoveryState.discoveryListener)
    }

    @Test
    fun restartTearsDownThePreviousLockAndListener() {
        launchMain()
        val lock = DiscoveryState.multicastLock!!
        val listener = DiscoveryState.discoveryListener
        // A restart releases the old lock, holds a new one and registers a new listener.
        restartDiscovery()
        assertFalse(lock.isHeld)
        assertTrue(DiscoveryState.multicastLock!!.isHeld)
        assertNotSame(listener, DiscoveryState.discoveryListener)
    }

    @Test
    fun discoveryThatFailsToStartCanBeRestarted() {
        val controller = launchMain()
        val listener = DiscoveryState.discoveryListener!!
        // The host drops the listener whose start failed, then reports the failure.
        DiscoveryState.nsdManager.stopServiceDiscovery(listener)
        listener.onStartDiscoveryFailed("_zj_cast._tcp", NsdManager.FAILURE_INTERNAL_ERROR)
        controller.get().binding.refreshDevice.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After refresh the manager holds exactly one listener for the type, the new one, so the
        // failed listener is not left registered.
        assertEquals(listOf(DiscoveryState.discoveryListener), shadowOf(DiscoveryState.nsdManager).getDiscoveryListeners("_zj_cast._tcp"))
        controller.pause().stop().destroy()
    }

    @Test
    fun bindingVisibilityRules() {
        val b = launchMain().get().binding
        // Sets the four binding variables, applies them, and returns the visibility of the tip,
        // the USB title and the device list label.
        fun state(restart: Boolean, wifi: Boolean, discovery: Boolean, usb: Boolean): List<Int> {
            b.setRestartDiscovery(restart); b.setWifiEnabled(wifi); b.setDiscoveryState(discovery); b.setUsbEnabled(usb)
            b.executePendingBindings()
            return listOf(b.internetAccessTips.visibility, b.usbConnectTitle.visibility, b.deviceListTv.visibility)
        }
        val (v, g) = View.VISIBLE to View.GONE
        // Read across these rows. The tip shows with restart and Wi-Fi on and discovery and USB
        // off. USB on swaps it for the USB title. Discovery, or no restart, hides all three. Wi-Fi
        // off with USB on shows the device list label.
        assertEquals(listOf(v, g, g), state(restart = true, wifi = true, discovery = false, usb = false))
        assertEquals(listOf(g, v, g), state(restart = true, wifi = true, discovery = false, usb = true))
        assertEquals(listOf(g, g, g), state(restart = true, wifi = true, discovery = true, usb = false))
        assertEquals(listOf(g, g, g), state(restart = false, wifi = true, discovery = false, usb = false))
        assertEquals(listOf(g, g, v), state(restart = true, wifi = false, discovery = false, usb = true))
    }
}
