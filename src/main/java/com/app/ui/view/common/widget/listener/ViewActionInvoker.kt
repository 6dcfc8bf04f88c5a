/*
 * Wraps a no-argument callback as a one-View function that runs it on each call.
 */
package com.app.ui.view.common.widget.listener

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ViewActionInvoker(@JvmField val target: () -> Unit) : Lambda<Unit>(1), Function1<View, Unit> {
    /**
     * Each call runs target once and ignores the View.
     */
    override fun invoke(it: View) { target.invoke() }
}
