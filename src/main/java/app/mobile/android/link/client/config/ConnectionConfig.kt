package app.mobile.android.link.client.config

object ConnectionConfig {
    /** 1 while connected over Wi-Fi. */
    @JvmField var connectMode = 0
    @JvmField var btSwitchEnabled = true
}
