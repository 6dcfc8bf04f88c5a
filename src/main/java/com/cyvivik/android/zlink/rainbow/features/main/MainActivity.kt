/*
 * Finds head units through network service discovery, lists them, and drives connecting and screen
 * mirroring from this one screen. onCreate builds the binding, registers the result launchers,
 * LiveData observers and state listeners, and then starts discovery. Each found service comes back
 * on the UI thread and is added to deviceList unless its name is already there; then the adapter
 * and the binding inputs are refreshed. connector and connectionSession hold the socket clients of
 * the current attempt. onDestroy unregisters what onCreate registered and dismisses any open
 * popups.
 */
package com.cyvivik.android.zlink.rainbow.features.main

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbManager
import android.media.projection.MediaProjectionManager
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.util.system.bluetooth.BluetoothHelper
import app.core.main.ui.home.activity.listeners.BluetoothProxyListener
import app.core.main.ui.home.activity.listeners.MirrorStateSender
import app.messaging.transport.protocol.codec.binary.decode.MessageWrapper
import app.mirror.android.screen.client.features.main.DiscoveryState
import app.mirror.android.screen.client.features.main.NsdServiceCallback
import app.mirror.android.screen.client.features.main.restartDiscovery
import app.mobile.android.link.client.feature.main.ActionSocketClient
import app.mobile.client.features.main.support.tasks.HeartbeatRunnable
import app.mobile.client.features.main.support.tasks.stopConnectionsCoroutine
import app.screen.mirror.capture.media.projection.ScreenCapture
import app.screen.mirror.capture.media.projection.callback.updateFitBtAudio
import app.ui.databinding.ActivityMainBinding
import base.app.module.main.core.bluetooth.BluetoothLiveData
import base.app.module.main.core.ui.toast.ToastUtils
import base.common.android.view.ext.launchOnClick
import com.app.client.android.ui.base.BaseActivity
import com.cyvivik.android.zlink.rainbow.features.mirror.MirrorService
import com.cyvivik.android.zlink.rainbow.features.popupWindow.ConnectingPop
import com.cyvivik.android.zlink.rainbow.features.popupWindow.WifiConnectPop
import com.cyvivik.android.zlink.rainbow.proto.MirrorBtVerProto.bt_audio_ver
import com.jidouauto.projection.sender.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import link.common.util.android.ext.wifiManager
import link.sdk.core.projection.feature.state.listener.StateListener
import link.sdk.core.projection.feature.state.listener.dispatch.StateDispatcher
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import unnamed.BtConnectCallback
import unnamed.MainClickHandler
import unnamed.MirrorResultCallback
import unnamed.NetworkSettingsLauncher
import unnamed.TipTextUpdater

/** The main screen: finds head units on Wi-Fi or USB, connects and starts mirroring. */
class MainActivity : BaseActivity() {
    /**
     * Static helpers that take the activity as an argument. As companion members they can read
     * private members such as viewModel and capture.
     */
    companion object {
        @JvmStatic fun getViewModel(activity: MainActivity) = activity.viewModel

        @JvmStatic fun resetState(activity: MainActivity) {
            stopMirror(activity)
            // launch returns at once, so refreshUi on the next line can run before the connection
            // shutdown has started.
            CoroutineScope(Dispatchers.Main).launch { activity.stopConnectionsCoroutine() }
            activity.refreshUi()
        }

        /**
         * Call this after any change to deviceList. The adapter redraws only when notified, and
         * refreshUi recomputes the discovery-state input from the list.
         */
        @JvmStatic fun refreshDevices(activity: MainActivity) {
            activity.deviceAdapter.notifyDataSetChanged()
            activity.refreshUi()
        }

        /**
         * Used by resetState and by onDestroy.
         */
        @JvmStatic fun stopMirror(activity: MainActivity) {
            activity.capture.stop()
            activity.stopService(Intent(activity, MirrorService::class.java))
        }

        @JvmStatic fun showMirrorFailure(activity: MainActivity) =
            ToastUtils.show(activity, activity.getString(R.string.mirror_failed), Toast.LENGTH_SHORT)

        /** Writes a message to the head unit of the current session, if any. */
        @JvmStatic fun sendMessage(activity: MainActivity, message: MessageWrapper) {
            // Each step is null-safe, so with no session, no future or no channel the message is
            // dropped without an error.
            activity.connectionSession?.channelFuture?.channel()?.writeAndFlush(message)
        }

        /** Connects again to the same head unit; the action ends the current session first. */
        @JvmStatic fun restart(activity: MainActivity) {
            // Does nothing while connector is null.
            activity.connector?.action?.invoke()
        }
    }

    lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: MainViewModel
    lateinit var registerSettingForActivityResult: ActivityResultLauncher<Intent>
    private lateinit var mirrorLauncher: ActivityResultLauncher<Intent>
    private lateinit var btResultLauncher: ActivityResultLauncher<Intent>
    lateinit var bluetoothLiveData: BluetoothLiveData
    lateinit var deviceAdapter: ArrayAdapter<NsdServiceInfo>
    @JvmField val host: LifecycleOwner = this
    /**
     * Backing list of deviceAdapter, which reads it directly. Change it only on the UI thread,
     * then call refreshDevices.
     */
    @JvmField val deviceList = ArrayList<NsdServiceInfo>()
    @JvmField var loadingDialog: Dialog? = null
    @JvmField var lastClickTime = 0L
    @JvmField var popupWindow: BasePopupWindow? = null
    @JvmField var wifiConnectPop: WifiConnectPop? = null
    @JvmField var connected = false
    @JvmField var btConnected = false
    @JvmField var btEnabled = true
    @JvmField var audioEnabled = false
    /**
     * Bound to the main looper, so posted runnables such as TipTextUpdater run on the UI thread.
     * onDestroy removes everything still pending.
     */
    @JvmField val mHandler = Handler(Looper.getMainLooper())
    val handler: Handler? get() = mHandler
    var heartbeatRunnable: Runnable? = HeartbeatRunnable(this)
    /**
     * Wall-clock milliseconds of the last heartbeat, written by heartbeatListener.
     */
    var lastHeartbeatTime = 0L
    var retryCount = 0
    var fitBtAudio = false
    var connector: ActionSocketClient? = null
    /**
     * resetConnection stops this session and closes connector. Both are null until assigned, and
     * then those calls are skipped.
     */
    var connectionSession: ActionSocketClient? = null
    private var connectingPop: ConnectingPop? = null
    /**
     * False until onCreate has called restartDiscovery. refreshUi passes it to the binding.
     */
    private var discoveryStarted = false
    private val capture = ScreenCapture(this)

    /** While true the connecting popup shows its Wi-Fi tip. */
    var connecting = false
        set(value) {
            // The field changes on the calling thread, but the popup change is posted to the UI
            // thread. A read right after the set sees the new value before the popup updates.
            field = value
            runOnUiThread {
                // The old popup is dismissed first, so at most one ConnectingPop is kept. Setting
                // true twice replaces the popup with a new one.
                connectingPop?.dismiss()
                connectingPop = if (value) ConnectingPop(this).apply {
                    showPopupWindow()
                    // onDestroy's removeCallbacksAndMessages cancels this post if it is still
                    // pending.
                    mHandler.post(TipTextUpdater(1, this))
                } else null
            }
        }

    private val heartbeatListener = object : StateListener<ByteArray>() {
        override fun onStateChanged(state: ByteArray) {
            // Only the arrival time is recorded; the payload is ignored.
            lastHeartbeatTime = System.currentTimeMillis()
        }
    }

    private val btAudioListener = object : StateListener<bt_audio_ver>() {
        // updateFitBtAudio runs on the UI thread, whatever thread the dispatcher calls from.
        override fun onStateChanged(state: bt_audio_ver) = runOnUiThread { updateFitBtAudio(state) }
    }

    /**
     * The unchecked casts adapt the generic helper classes to the callback, observer and
     * click-listener types they are passed as.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseActivity initializes MMKV in its onCreate, so nothing that reads the store may run
        // before this call.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // The settings result itself is ignored; only the binding inputs are recomputed.
        registerSettingForActivityResult = registerForActivityResult(StartActivityForResult()) { refreshUi() }
        // The Activity Result API requires launchers to be registered before the activity is
        // started, which is why they are created here.
        mirrorLauncher = registerForActivityResult(StartActivityForResult(),
            MirrorResultCallback<Any>(1, this) as ActivityResultCallback<ActivityResult>)
        btResultLauncher = registerForActivityResult(StartActivityForResult(),
            MirrorResultCallback<Any>(0, this) as ActivityResultCallback<ActivityResult>)
        // bluetoothConnected is not observed yet; the wrapper attaches its observer only when its
        // observe is called with an owner.
        bluetoothLiveData = BluetoothLiveData(viewModel.bluetoothConnected(), BtConnectCallback<Any>(0, this) as Observer<Boolean>)
        viewModel.getBtResult().observe(this, BtConnectCallback<Any>(1, this) as Observer<Boolean>)
        viewModel.mirrorState.observe(this, MirrorStateSender(this))

        deviceAdapter = object : ArrayAdapter<NsdServiceInfo>(this, android.R.layout.simple_list_item_1, deviceList) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = getItem(position)!!
                return (super.getView(position, convertView, parent) as TextView).apply {
                    text = "${item.serviceName}  ${item.host?.hostAddress}:${item.port}"
                }
            }
        }
        binding.wifiDirectList.adapter = deviceAdapter
        // position indexes deviceList directly, which matches the adapter's order.
        binding.wifiDirectList.setOnItemClickListener { _, _, position, _ -> showWifiConnectPop(deviceList[position]) }
        // Each view's index in this list is the action code passed to MainClickHandler, from
        // mainPp at 0 to refreshDevice at 8. Reordering the list changes which action each view
        // triggers.
        listOf(binding.mainPp, binding.connectSetting, binding.internetAccessHint, binding.connectBackground,
            binding.connectTypeUsbCl, binding.connectTypeWifiCl, binding.usbConnectTips, binding.connectTypeWifiNext,
            binding.refreshDevice).forEachIndexed { action, view ->
            view.launchOnClick(MainClickHandler(action, this) as (View) -> Unit)
        }
        binding.internetAccessWifi.setOnClickListener { NetworkSettingsLauncher(1, this, null).invoke() }

        EventBus.getDefault().register(capture)
        StateDispatcher.register(StateDispatcher.HEARTBEAT, heartbeatListener)
        StateDispatcher.register(StateDispatcher.BT_AUDIO_VER, btAudioListener)
        // When adapter is null, no A2DP proxy is requested and BluetoothProxyListener is never
        // called.
        BluetoothHelper.get(this).adapter?.getProfileProxy(this, BluetoothProxyListener(this), BluetoothProfile.A2DP)
        // The managers and the callback on the shared DiscoveryState are assigned before
        // restartDiscovery runs.
        DiscoveryState.wifiManager = wifiManager
        DiscoveryState.nsdManager = getSystemService(NsdManager::class.java)
        // Found services reach onServiceFound on the UI thread, where deviceList may be changed.
        DiscoveryState.serviceCallback = NsdServiceCallback { runOnUiThread { onServiceFound(it) } }
        restartDiscovery()
        // Set only after discovery was restarted, so the following refreshUi reports it.
        discoveryStarted = true
        refreshUi()
    }

    override fun onDestroy() {
        reset()
        stopMirror(this)
        EventBus.getDefault().unregister(capture)
        // Drops the shared reference to the callback that captures this activity.
        DiscoveryState.serviceCallback = null
        StateDispatcher.unregister(StateDispatcher.HEARTBEAT, heartbeatListener)
        StateDispatcher.unregister(StateDispatcher.BT_AUDIO_VER, btAudioListener)
        resetConnection()
        // A null token removes every pending runnable and message, including queued TipTextUpdater
        // posts.
        mHandler.removeCallbacksAndMessages(null)
        // Each popup may be null; only the existing ones are dismissed.
        listOf(popupWindow, wifiConnectPop, connectingPop).forEach { it?.dismiss() }
        super.onDestroy()
    }

    private fun onServiceFound(info: NsdServiceInfo) {
        // Duplicates are matched by serviceName only. A second report of a known name is dropped,
        // even with a new host or port.
        if (deviceList.none { it.serviceName == info.serviceName }) deviceList.add(info)
        refreshDevices(this)
    }

    /**
     * Only the first attached accessory is used. The result is null when the list is null or
     * empty.
     */
    fun getUsbAccessory(): UsbAccessory? = getSystemService(UsbManager::class.java).accessoryList?.firstOrNull()

    /** The binding's four inputs from this screen's state. */
    fun refreshUi() {
        // Each call recomputes all four inputs from current state. For example, an empty
        // deviceList sets the discovery state to false.
        binding.setWifiEnabled(wifiManager.isWifiEnabled)
        binding.setUsbEnabled(getUsbAccessory() != null)
        binding.setRestartDiscovery(discoveryStarted)
        binding.setDiscoveryState(deviceList.isNotEmpty())
    }

    /** Connects to the first head unit found, or says that none is found yet. */
    fun onConnectClick() {
        val info = deviceList.firstOrNull()
        if (info == null) ToastUtils.show(this, getString(R.string.no_device), Toast.LENGTH_SHORT)
        else showWifiConnectPop(info)
    }

    private fun showWifiConnectPop(info: NsdServiceInfo) {
        // Any open popup is dismissed before its reference is replaced, so at most one is kept.
        wifiConnectPop?.dismiss()
        wifiConnectPop = WifiConnectPop(this, info).apply { showPopupWindow() }
    }

    /** Asks to turn Bluetooth on; the answer updates the Wi-Fi popup. */
    fun requestBluetooth() = btResultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

    fun setBtEnabled(enabled: Boolean) {
        // btEnabled is recorded even with no popup open. The button changes only if the popup and
        // its btButton exist.
        btEnabled = enabled
        wifiConnectPop?.btButton?.isEnabled = enabled
    }

    /** The screen keeps its Wi-Fi connection itself. */
    fun getWifiHelper() = this

    /** Ends the session of an earlier connection before a new one starts. */
    fun resetConnection() {
        // The session is stopped before the connector is closed.
        connectionSession?.stop()
        connector?.close()
    }

    fun onConnectFailed() {
        // Setting connecting to false dismisses the connecting popup on the UI thread. The toast
        // appends the retry count, for example " (3)".
        connecting = false
        ToastUtils.show(this, getString(R.string.connect_failed) + " ($retryCount)", Toast.LENGTH_SHORT)
    }

    /** Asks for the screen-capture permission; MirrorResultCallback kind 1 takes the answer. */
    fun startMirror() =
        mirrorLauncher.launch(getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent())
}
