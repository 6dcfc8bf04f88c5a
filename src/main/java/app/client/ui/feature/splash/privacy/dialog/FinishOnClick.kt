/*
 * Handles a decline click: it cancels the dialog and finishes the splash activity, ending the flow
 * before any permission is requested.
 */
package app.client.ui.feature.splash.privacy.dialog;

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.View
import com.cyvivik.android.zlink.rainbow.features.view.SplashActivity

class FinishOnClick(
    val dialog: Dialog,
    val activity: SplashActivity,
    explain2: SpannableStringBuilder
) : Function1<View, Unit> {

    override operator fun invoke(v: View) {
        dialog.cancel()
        activity.finish()
    }
}
