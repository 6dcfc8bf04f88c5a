/*
 * Copies a Boolean connection value from LiveData into the MainActivity held in target, with kind
 * choosing the handler: 0 handles the Bluetooth state and 1 handles the general connected flag
 * shown in the Wi-Fi pop-up. The value must not be null, because each branch checks it with
 * Intrinsics before unboxing it. Any other kind throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity;
import com.cyvivik.android.zlink.rainbow.features.popupWindow.WifiConnectPop;

public final class BtConnectCallback<T> implements Observer {
    public final int kind;
    public final Object target;

    public BtConnectCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Boolean connected = (Boolean) obj;
            Intrinsics.checkNotNullParameter(connected, "connected");
            ((MainActivity) this.target).connected = connected.booleanValue();
            MainActivity mainActivity = (MainActivity) this.target;
            // The pop-up may not exist yet, and then only the activity's flag changes.
            WifiConnectPop wifiConnectPop = mainActivity.wifiConnectPop;
            if (wifiConnectPop != null) {
                wifiConnectPop.setConnected(mainActivity.connected);
                return;
            }
            return;
        }
        Boolean connected2 = (Boolean) obj;
        timber.log.Timber.d("bt connect: " + connected2);
        MainActivity mainActivity2 = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(connected2, "connected");
        mainActivity2.btConnected = connected2.booleanValue();
        // The view model gets btConnected only after it is stored, so the two always agree.
        MainActivity.getViewModel((MainActivity) this.target).setBtConnected(((MainActivity) this.target).btConnected);
        // With the switch feature on, the Bluetooth switch is enabled only while disconnected:
        // true disables it and false enables it.
        if (app.mobile.android.link.client.config.ConnectionConfig.INSTANCE.btSwitchEnabled) {
            if (connected2.booleanValue()) {
                ((MainActivity) this.target).setBtEnabled(false);
            } else {
                ((MainActivity) this.target).setBtEnabled(true);
            }
        }
        // In connect mode 1, a Bluetooth connection that arrives while Wi-Fi is connected ends the
        // Wi-Fi session. Mirroring stops, wifiConnected becomes false and the UI is redrawn.
        // areEqual treats a null wifiConnected as not connected.
        if (Intrinsics.areEqual(MainActivity.getViewModel((MainActivity) this.target).wifiConnected, Boolean.TRUE) && app.mobile.android.link.client.config.ConnectionConfig.INSTANCE.connectMode == 1 && ((MainActivity) this.target).btConnected) {
            MainActivity.stopMirror((MainActivity) this.target);
            MainActivity.getViewModel((MainActivity) this.target).setWifiConnected(Boolean.FALSE);
            ((MainActivity) this.target).refreshUi();
        }
    }
}
