package link.common.util.android.ext

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager

val Context.windowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
val Context.powerManager get() = getSystemService(Context.POWER_SERVICE) as PowerManager
val Context.wifiManager get() = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

/** Adds an overlay window when the app may draw over others; without that permission it adds none. */
fun WindowManager.addOverlayView(view: View, params: WindowManager.LayoutParams) {
    if (Settings.canDrawOverlays(view.context)) addView(view, params)
}
