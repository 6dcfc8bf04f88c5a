/*
 * Turns a no-argument callback into a single-View-argument function that calls it.
 */
package com.app.ui.view.common.widget.listener

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FinishOnClick(@JvmField val target: () -> Unit) : Lambda<Unit>(1), Function1<View, Unit> {
    /**
     * The argument is unused, so any View gives the same effect.
     */
    override fun invoke(it: View) { target.invoke() }
}
