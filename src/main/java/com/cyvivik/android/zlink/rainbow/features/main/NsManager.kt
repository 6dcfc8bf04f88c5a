/*
 * Tears down the discovery state shared in DiscoveryState, leaving lock and listener null.
 */
package com.cyvivik.android.zlink.rainbow.features.main

import app.mirror.android.screen.client.features.main.DiscoveryState

fun reset() {
    // Only a held lock is released.
    DiscoveryState.multicastLock?.takeIf { it.isHeld }?.release()
    DiscoveryState.multicastLock = null
    DiscoveryState.discoveryListener?.apply {
        DiscoveryState.nsdManager.stopServiceDiscovery(this)
    }
    DiscoveryState.discoveryListener = null
}
