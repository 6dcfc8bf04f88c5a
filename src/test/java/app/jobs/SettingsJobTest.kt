/*
 * Robolectric tests of the settings screen, reached from the main screen's connect-setting view.
 * The first test walks the help page (show, hide, show again without a second fragment), the about
 * page, the check-update row and the back button. The second stores the adaptiveResolution flag in
 * MMKV before the screen exists, then checks that the switch shows it and writes each toggle back.
 */
package app.jobs

import android.os.Looper
import android.view.View
import com.cyvivik.android.zlink.rainbow.features.view.SettingActivity
import com.jidouauto.projection.sender.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private fun openSettings(): SettingActivity {
        val main = launchMain().get()
        main.binding.connectSetting.performClick()
        // Robolectric only records the intent that main passed to startActivityForResult, so
        // building an activity from it with setup() takes the settings screen through create,
        // start and resume.
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun settingsPagesAndBack() {
        val settings = openSettings()
        val help = settings.primaryFragment
        settings.binding.connectHelpLayout.performClick()
        assertTrue(help.isAdded && help.isVisible)
        assertSame(settings.findViewById<View>(R.id.root_frame), help.requireView().parent)
        help.requireView().findViewById<View>(R.id.back_button).performClick()
        // The work that the back click posted must run on the main looper before isHidden is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(help.isHidden)

        // A second visit shows the same page again rather than adding another.
        settings.binding.connectHelpLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(help.isHidden)
        assertEquals(1, settings.supportFragmentManager.fragments.size)

        settings.binding.aboutLayout.performClick()
        assertTrue(settings.secondaryFragment.isVisible)
        settings.binding.checkUpdateLayout.performClick()
        settings.binding.backButton.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun hdSwitchShowsAndStoresTheSetting() {
        MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().putBoolean("adaptiveResolution", true)
        val settings = openSettings()
        assertTrue(settings.binding.switchCompat.isChecked)
        settings.binding.switchCompat.performClick()
        // Each check reads with the opposite default, so it passes only if the toggle really wrote
        // the key.
        assertFalse(MMKV.defaultMMKV().getBoolean("adaptiveResolution", true))
        settings.binding.switchCompat.performClick()
        assertTrue(MMKV.defaultMMKV().getBoolean("adaptiveResolution", false))
    }
}
