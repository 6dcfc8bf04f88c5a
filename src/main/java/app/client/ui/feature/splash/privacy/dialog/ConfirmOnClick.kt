/*
 * Handles the confirm click on the first dialog. It records the isFirstInstall flag, closes that
 * dialog and opens a centred permission hint dialog. The hint's two buttons route into
 * OverlayPermissionClick, and the shared holder tracks which hint dialog is open.
 */
package app.client.ui.feature.splash.privacy.dialog;

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.client.ui.feature.splash.permission.AlertPermissionClick
import app.client.ui.feature.splash.permission.PermissionDialogHolder
import com.jidouauto.projection.sender.R
import com.tencent.mmkv.MMKV
import com.cyvivik.android.zlink.rainbow.features.view.SplashActivity

class ConfirmOnClick(
    val dialog: Dialog,
    val activity: SplashActivity,
    explain: SpannableStringBuilder
) : Function1<View, Unit> {

    override operator fun invoke(v: View) {
        // The flag is written before any dialog work, so it stays stored even if the hint dialog
        // is later dismissed.
        MMKV.defaultMMKV().putBoolean("isFirstInstall", true)
        dialog.cancel()
        val alertPermissionClick: AlertPermissionClick = OverlayPermissionClick(this)
        // Only one permission hint dialog is kept open at a time
        PermissionDialogHolder.alertPermissionDialog?.dismiss()
        val permissionDialog = Dialog(activity)
        permissionDialog.setContentView(R.layout.dialog_alert_permission_hint)
        permissionDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (permissionDialog.window != null) {
            val attributes = permissionDialog.window!!.attributes
            attributes.gravity = Gravity.CENTER
            permissionDialog.window!!.attributes = attributes
        }
        permissionDialog.setCanceledOnTouchOutside(false)
        permissionDialog.show()
        // Cancel passes false and confirm passes true; both dismiss first, so the hint is gone
        // before the next step runs.
        permissionDialog.findViewById<TextView>(R.id.aph_cancel).setOnClickListener {
            permissionDialog.dismiss()
            alertPermissionClick.onClick(false)
        }
        permissionDialog.findViewById<TextView>(R.id.aph_confirm).setOnClickListener {
            permissionDialog.dismiss()
            alertPermissionClick.onClick(true)
        }
        // Stored last so the next invocation can dismiss this one.
        PermissionDialogHolder.alertPermissionDialog = permissionDialog
    }
}
