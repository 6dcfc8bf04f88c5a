package unnamed;

import langsupport.runtime.checks.ListFactory;

import support.result.launch.LaunchResult;
import support.result.launch.ResultCallback;

import android.content.Intent;

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity;
import com.cyvivik.android.zlink.rainbow.features.mirror.MirrorService;
import com.cyvivik.android.zlink.rainbow.features.popupWindow.WifiConnectPop;

/**
 * Activity-result handler for MainActivity: kind 1 starts mirroring, kind 0 updates the Wi-Fi
 * popup.
 */
public final class MirrorResultCallback<O> implements ResultCallback {
    public final int kind;
    public final Object target;

    public MirrorResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            LaunchResult it = (LaunchResult) obj;
            ListFactory.checkNotNullParameter(it, "result");
            // -1 is Activity.RESULT_OK; any other code is treated as a mirror failure.
            if (it.resultCode == -1) {
                String str = "mirror start!";
                Object[] objArr = new Object[0];
                // The service is started first, and MirrorStartTask runs 1000 ms later on
                // mHandler.
                applog.core.AppLog.Companion.debug(str, objArr);
                ((MainActivity) this.target).startForegroundService(new Intent((MainActivity) this.target, MirrorService.class));
                ((MainActivity) this.target).mHandler.postDelayed(new appcore.data.state.runtime.feature.mirror.task.MirrorStartTask(it), 1000L);
            } else {
                MainActivity.showMirrorFailure((MainActivity) this.target);
            }
        } else {
            LaunchResult it2 = (LaunchResult) obj;
            ListFactory.checkNotNullParameter(it2, "result");
            // Only RESULT_OK goes on; other results change nothing.
            if (it2.resultCode != -1) {
                return;
            }
            Boolean bool = (Boolean) MainActivity.getConnectModel((MainActivity) this.target).getBtResult().getValue();
            // With no Bluetooth result yet, the popup is left as it is.
            if (bool == null) {
                return;
            }
            WifiConnectPop wifiConnectPop = ((MainActivity) this.target).wifiConnectPop;
            if (wifiConnectPop != null) {
                ListFactory.checkNotNullParameter(bool, "it");
                wifiConnectPop.setConnected(bool.booleanValue());
            }
        }
    }
}
