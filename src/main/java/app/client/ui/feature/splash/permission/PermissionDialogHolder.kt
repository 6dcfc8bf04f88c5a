package app.client.ui.feature.splash.permission

import android.app.Dialog

object PermissionDialogHolder {
    var alertPermissionDialog: Dialog? = null
}
