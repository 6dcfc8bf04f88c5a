package app.mirror.android.screen.client.features.main;

import android.net.nsd.NsdManager
import android.net.wifi.WifiManager

/**
 * wifiManager and nsdManager must be assigned before restartDiscovery runs, or reading
 * them throws.
 */
object DiscoveryState {
    lateinit var wifiManager: WifiManager
    var multicastLock: WifiManager.MulticastLock? = null
    lateinit var nsdManager: NsdManager
    var discoveryListener: NsdManager.DiscoveryListener? = null
    var resolveListener: NsdManager.ResolveListener? = null
    var serviceCallback: NsdServiceCallback? = null
}
