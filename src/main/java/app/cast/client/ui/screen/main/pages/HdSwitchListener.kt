/*
 * Stores a toggle's checked state in the default MMKV store and logs it.
 */
package app.cast.client.ui.screen.main.pages

import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import timber.log.Timber

object HdSwitchListener:CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val mmkv = MMKV.defaultMMKV()
        // Each toggle overwrites the same adaptiveResolution key.
        mmkv.putBoolean("adaptiveResolution", isChecked)
        Timber.d("settingHdSw $isChecked")
    }
}
