/*
 * Wraps a no-argument callback as a View function that ignores the view and runs the callback.
 */
package app.mobile.client.core.shared.common.view;

import android.view.View
import kotlin.jvm.internal.Lambda

class AboutFragment(@JvmField val activityLifecycleTracker: () -> Unit) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        activityLifecycleTracker.invoke()
    }
}
