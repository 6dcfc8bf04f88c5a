/*
 * Wraps a no-argument callback so it can be called as a function of one View.
 */
package com.app.ui.view.common.widget.listener

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class AlertPermissionDialog(@JvmField val target: () -> Unit) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        // The View passed in is never read.
        target.invoke()
    }
}
