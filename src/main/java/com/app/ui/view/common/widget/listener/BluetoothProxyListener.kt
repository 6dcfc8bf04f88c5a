/*
 * Lets a no-argument callback be passed wherever a function of one View is expected.
 */
package com.app.ui.view.common.widget.listener

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BluetoothProxyListener(@JvmField val target: () -> Unit) : Lambda<Unit>(1), Function1<View, Unit> {
    /**
     * The View argument is dropped.
     */
    override fun invoke(it: View) { target.invoke() }
}
