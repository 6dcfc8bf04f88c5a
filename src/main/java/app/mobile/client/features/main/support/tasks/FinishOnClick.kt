/*
 * Callback with no arguments that dismisses the WifiConnectPop it was built with.
 */
package app.mobile.client.features.main.support.tasks;

import com.cyvivik.android.zlink.rainbow.features.popupWindow.WifiConnectPop

class FinishOnClick(@JvmField val pop: WifiConnectPop) : () -> Unit {
    override fun invoke() {
        pop.dismiss()
    }
}
