package com.cyvivik.android.zlink.rainbow.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvivik.android.zlink.rainbow.proto.MirrorStateProto.MirrorState

class MainViewModel : ViewModel() {
    private val btConnected = MutableLiveData<Boolean>()
    private val btResult = MutableLiveData<Boolean>()
    val mirrorState = MutableLiveData<MirrorState>()
    @JvmField var wifiConnected: Boolean? = false

    /** Posted by the Bluetooth profile proxy. */
    fun bluetoothConnected() = btConnected

    fun setBtConnected(connected: Boolean) {
        btResult.value = connected
    }

    /** The Bluetooth state as the screen last took it in. */
    fun getBtResult(): LiveData<Boolean> = btResult

    fun setWifiConnected(connected: Boolean?) {
        wifiConnected = connected
    }
}
