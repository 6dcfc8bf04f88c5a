/*
 * Adapts a no-argument callback to a View function; each call ignores the view and runs it.
 */
package app.mobile.client.core.shared.common.view;

import android.view.View
import kotlin.jvm.internal.Lambda

class FinishOnClickListener(@JvmField val finishOnClick: () -> Unit) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        finishOnClick.invoke()
    }
}
