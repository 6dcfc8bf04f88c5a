/*
 * Settings screen. It binds the layout, sets the adaptive-resolution switch from MMKV, and routes
 * four clickable areas through one SettingClickListener class, told apart by an index from 0 to 3.
 * It holds a help and an about fragment created with the activity, and getFragmentManagerCompat
 * exposes its fragment manager.
 */
package com.cyvivik.android.zlink.rainbow.features.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.cast.client.ui.screen.main.pages.AboutPageFragment
import app.cast.client.ui.screen.main.pages.HdSwitchListener
import app.cast.client.ui.screen.main.pages.HelpFragment
import app.ui.databinding.ActivitySettingBinding
import com.app.client.android.ui.base.BaseActivity
import com.jidouauto.projection.sender.R
import com.tencent.mmkv.MMKV
import unnamed.SettingClickListener

class SettingActivity : BaseActivity() {
    @JvmField val primaryFragment: Fragment = HelpFragment()
    @JvmField val secondaryFragment: Fragment = AboutPageFragment()
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // The stored key defaults to false when absent.
        binding.setSwitchChecked(MMKV.defaultMMKV().getBoolean("adaptiveResolution", false))
        binding.executePendingBindings()
        // The listener is attached after executePendingBindings, so applying the stored value does
        // not report a change to HdSwitchListener.
        binding.switchCompat.setOnCheckedChangeListener(HdSwitchListener)
        binding.backButton.setOnClickListener(SettingClickListener(0, this))
        binding.checkUpdateLayout.setOnClickListener(SettingClickListener(1, this))
        binding.connectHelpLayout.setOnClickListener(SettingClickListener(2, this))
        binding.aboutLayout.setOnClickListener(SettingClickListener(3, this))
    }

    fun getFragmentManagerCompat() = supportFragmentManager
}
