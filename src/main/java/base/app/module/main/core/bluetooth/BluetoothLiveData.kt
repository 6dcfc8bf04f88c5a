package base.app.module.main.core.bluetooth

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The Bluetooth connection state bound to the observer that reacts to it. */
class BluetoothLiveData(private val state: LiveData<Boolean>, private val observer: Observer<Boolean>) {
    val value get() = this

    /** Observing again with the same owner keeps a single observation. */
    fun observe(owner: LifecycleOwner) = state.observe(owner, observer)
}
