/*
 * Adapts a no-argument callback into a function that takes one View argument.
 */
package com.app.ui.view.common.widget.listener

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ActivityLifecycleTracker(@JvmField val target: () -> Unit) : Lambda<Unit>(1), Function1<View, Unit> {
    /**
     * The View is ignored, and only target runs.
     */
    override fun invoke(it: View) { target.invoke() }
}
