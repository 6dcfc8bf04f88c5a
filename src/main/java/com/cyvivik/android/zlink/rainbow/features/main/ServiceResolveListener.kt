/*
 * Handles the outcome of a resolveService call. A resolved service is passed on to
 * DiscoveryState.serviceCallback if one is set. A failure is only logged.
 */
package com.cyvivik.android.zlink.rainbow.features.main

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.mirror.android.screen.client.features.main.DiscoveryState
import timber.log.Timber

class ServiceResolveListener : NsdManager.ResolveListener {
    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Timber.e("Resolve failed: $serviceInfo $errorCode")
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        Timber.d("Resolve Succeeded. $serviceInfo")
        // When no callback is set, the resolved service is dropped.
        DiscoveryState.serviceCallback?.onServiceFound(serviceInfo)
    }
}
