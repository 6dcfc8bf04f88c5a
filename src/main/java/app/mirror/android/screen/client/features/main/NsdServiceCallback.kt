/*
 * Single-method callback, writable as a lambda, that receives a discovered network service.
 */
package app.mirror.android.screen.client.features.main;

import android.net.nsd.NsdServiceInfo

fun interface NsdServiceCallback {
    fun onServiceFound(serviceInfo: NsdServiceInfo)
}
