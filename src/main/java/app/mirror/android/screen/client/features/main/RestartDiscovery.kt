package app.mirror.android.screen.client.features.main;

import android.net.nsd.NsdManager
import com.cyvivik.android.zlink.rainbow.features.main.ServiceDiscoveryListener

/**
 * Each call tears down the previous lock and listener first, so repeated restarts leave one
 * discovery running.
 */
fun restartDiscovery() {
    // Release the previous lock and stop any discovery that is still running
    DiscoveryState.multicastLock?.takeIf { it.isHeld }?.release()
    DiscoveryState.multicastLock = null
    DiscoveryState.discoveryListener?.let {
        DiscoveryState.nsdManager.stopServiceDiscovery(it)
    }
    DiscoveryState.discoveryListener = null
    // A multicast lock is held so that mDNS replies are received while discovering
    DiscoveryState.multicastLock = DiscoveryState.wifiManager
        .createMulticastLock("NsdMulticastLock")
        ?.apply {
            if (!isHeld) {
                // The new lock is acquired once, so a single release frees it.
                setReferenceCounted(true)
                acquire()
            }
        }
    ServiceDiscoveryListener().also {
        // Stored before discovery starts so the next restart can stop it.
        DiscoveryState.discoveryListener = it
        DiscoveryState.nsdManager.discoverServices(
            "_zj_cast._tcp",
            NsdManager.PROTOCOL_DNS_SD,
            it
        )
    }
}
