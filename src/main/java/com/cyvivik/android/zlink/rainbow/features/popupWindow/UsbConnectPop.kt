/*
 * A USB connection popup whose confirm and cancel buttons are exposed for the caller to wire up;
 * dismissPop closes it.
 */
package com.cyvivik.android.zlink.rainbow.features.popupWindow

import android.content.Context
import android.widget.Button
import com.jidouauto.projection.sender.R
import razerdp.basepopup.BasePopupWindow

class UsbConnectPop(context: Context) : BasePopupWindow(context) {
    /**
     * Null only until init finds them in pop_usb_connect.
     */
    @JvmField var usbConnectConfirmBtn: Button? = null
    @JvmField var usbConnectCancelBtn: Button? = null

    init {
        setContentView(R.layout.pop_usb_connect)
        usbConnectConfirmBtn = findViewById(R.id.usb_connect_confirm)
        usbConnectCancelBtn = findViewById(R.id.usb_connect_cancel)
    }

    fun dismissPop() = dismiss()
}
