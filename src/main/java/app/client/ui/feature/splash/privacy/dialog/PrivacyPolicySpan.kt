/*
 * Makes a text span that, when tapped, replaces the activity's current tip dialog with a
 * full-screen privacy policy dialog, and styles the span's text.
 */
package app.client.ui.feature.splash.privacy.dialog;

import android.app.Dialog
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.cast.client.ui.screen.main.pages.CancelDialogOnClick
import base.common.android.view.ext.launchOnClick
import com.jidouauto.projection.sender.R
import com.cyvivik.android.zlink.rainbow.features.view.SplashActivity

class PrivacyPolicySpan(val activity: SplashActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The activity's tipDialog field holds one dialog at a time; cancelling it here and
        // reassigning it at the end keeps that single slot current.
        activity.tipDialog?.cancel()
        val privacyPolicyDialog =
            Dialog(activity, R.style.FullScreenDialog)
        privacyPolicyDialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        privacyPolicyDialog.show()
        privacyPolicyDialog.setContentView(R.layout.dialog_pp_content)
        // Neither the back key nor outside taps close it, which leaves the back view's listener as
        // its way out.
        privacyPolicyDialog.setCancelable(false)
        privacyPolicyDialog.setCanceledOnTouchOutside(false)
        privacyPolicyDialog.findViewById<View>(R.id.back)
            .launchOnClick(CancelDialogOnClick(privacyPolicyDialog))
        activity.tipDialog = privacyPolicyDialog
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = activity.getColor(R.color.update_theme_color)
        ds.isUnderlineText = false
        ds.bgColor = activity.getColor(R.color.black_66)
    }
}
