/*
 * A connecting popup that holds its tip view and both tip strings; once shown it stays up until
 * code dismisses it.
 */
package com.cyvivik.android.zlink.rainbow.features.popupWindow

import android.content.Context
import android.widget.TextView
import com.jidouauto.projection.sender.R
import razerdp.basepopup.BasePopupWindow

/** Shown while connecting; TipTextUpdater puts the Wi-Fi or USB tip in it. */
class ConnectingPop(context: Context) : BasePopupWindow(context) {
    @JvmField var waitTipTextView: TextView? = null
    /**
     * Both tips are read from resources at construction, whichever one is later shown.
     */
    @JvmField var wifiTip: String? = context.getString(R.string.connecting_wifi_tip)
    @JvmField var usbTip: String? = context.getString(R.string.connecting_usb_tip)

    init {
        setContentView(R.layout.pop_connecting)
        waitTipTextView = findViewById(R.id.connecting_tip)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }
}
