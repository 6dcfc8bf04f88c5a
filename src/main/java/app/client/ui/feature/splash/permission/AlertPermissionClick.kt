package app.client.ui.feature.splash.permission

/** Answer of the permission hint dialog: true when the user chose to open the settings. */
interface AlertPermissionClick {
    fun onClick(openSettings: Boolean)
}
