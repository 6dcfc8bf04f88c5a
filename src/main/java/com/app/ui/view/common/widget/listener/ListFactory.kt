/*
 * Exposes a no-argument callback as a function taking exactly one View.
 */
package com.app.ui.view.common.widget.listener

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ListFactory(@JvmField val target: () -> Unit) : Lambda<Unit>(1), Function1<View, Unit> {
    /**
     * The View is discarded before target runs.
     */
    override fun invoke(it: View) { target.invoke() }
}
