/*
 * Handles activity results for the MainActivity in target, with kind choosing the branch. Kind 1
 * answers the mirror request: it starts MirrorService and schedules follow-up work, or it shows a
 * failure. Kind 0 refreshes the Wi-Fi pop-up from the view model's Bluetooth result after a
 * successful return. Each branch first checks that the result is non-null, and other kinds throw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.app.Activity;
import android.content.Intent;

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity;
import com.cyvivik.android.zlink.rainbow.features.mirror.MirrorService;
import com.cyvivik.android.zlink.rainbow.features.popupWindow.WifiConnectPop;

public final class MirrorResultCallback<O> implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public MirrorResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The whole ActivityResult, data included, goes to the delayed runnable, so that work
            // can use it after the service has started.
            ActivityResult it = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(it, "result");
            // Any code other than RESULT_OK is treated as a mirror failure.
            if (it.getResultCode() == Activity.RESULT_OK) {
                // The service is started first, and IntentResultRunnable runs 1000 ms later on
                // mHandler.
                timber.log.Timber.d("mirror start!");
                ((MainActivity) this.target).startForegroundService(new Intent((MainActivity) this.target, MirrorService.class));
                ((MainActivity) this.target).mHandler.postDelayed(new app.core.main.ui.home.activity.listeners.IntentResultRunnable(it), 1000L);
            } else {
                MainActivity.showMirrorFailure((MainActivity) this.target);
            }
        } else {
            ActivityResult it2 = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(it2, "result");
            // A cancelled result leaves the pop-up untouched.
            if (it2.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            // btResult is read once here and not observed, so a later change to it does not reach
            // the pop-up through this callback.
            Boolean bool = (Boolean) MainActivity.getViewModel((MainActivity) this.target).getBtResult().getValue();
            // No Bluetooth result yet means there is nothing to show.
            if (bool == null) {
                return;
            }
            // Without an open pop-up the result is dropped.
            WifiConnectPop wifiConnectPop = ((MainActivity) this.target).wifiConnectPop;
            if (wifiConnectPop != null) {
                Intrinsics.checkNotNullParameter(bool, "it");
                wifiConnectPop.setConnected(bool.booleanValue());
            }
        }
    }
}
