/*
 * Receives discovery callbacks from NsdManager and starts resolving each found service, with
 * results handled by ServiceResolveListener. Each find replaces DiscoveryState.resolveListener
 * with a new instance before calling resolveService. Start and stop failures clear
 * DiscoveryState.discoveryListener only while it still refers to this instance, so reset does not
 * try to stop it.
 */
package com.cyvivik.android.zlink.rainbow.features.main

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.mirror.android.screen.client.features.main.DiscoveryState
import timber.log.Timber

class ServiceDiscoveryListener : NsdManager.DiscoveryListener {
    override fun onDiscoveryStarted(regType: String) {
        Timber.d("Service discovery started")
    }

    override fun onDiscoveryStopped(serviceType: String) {
        Timber.d("Discovery stopped: $serviceType")
    }

    override fun onServiceFound(service: NsdServiceInfo) {
        Timber.d("Service discovery success: $service")

        // The shared field keeps only the listener for the most recent found service.
        DiscoveryState.resolveListener = ServiceResolveListener()
        DiscoveryState.nsdManager.resolveService(service, DiscoveryState.resolveListener)
        try {
            // Blocks the thread delivering this callback for one second after each resolve
            // request; an interrupt is swallowed.
            Thread.sleep(1000)
        } catch (e: Exception) {
        }
    }

    override fun onServiceLost(service: NsdServiceInfo) {
        Timber.d("service lost: $service")
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        Timber.d("Discovery failed: Error code:$errorCode")
        // The host has already dropped this listener, so stopping it would throw; it is only
        // forgotten, and the next restart or reset starts from no listener.
        if (DiscoveryState.discoveryListener === this) DiscoveryState.discoveryListener = null
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        Timber.d("Discovery failed: Error code:$errorCode")
        // Same identity check as for a failed start, so a newer listener already stored stays in
        // place.
        if (DiscoveryState.discoveryListener === this) DiscoveryState.discoveryListener = null
    }
}
