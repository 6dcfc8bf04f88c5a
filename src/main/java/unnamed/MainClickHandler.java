/*
 * Runs the click actions of a MainActivity screen through one Kotlin one-argument function type,
 * where the actionId given at construction picks the branch that invoke runs. Each branch casts
 * its argument to the clicked View, null-checks it, acts on the host activity and returns Unit.
 * The actions manage a loading dialog, open the settings screen, reset state, send the task to the
 * back, show a USB connection popup, refresh or rediscover devices, open system Bluetooth settings
 * and start a connection. The host's loadingDialog and popupWindow fields are shared state: each
 * new dialog or popup replaces the one held there after the old one is closed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


import base.app.module.main.core.bluetooth.BluetoothLiveData;
import unnamed.BtConnectCallback;
import app.cast.client.ui.screen.main.pages.CancelDialogOnClick;
import base.app.module.main.core.ui.action.RestartDiscoveryCoroutine;
import com.app.ui.view.common.widget.listener.ViewActionInvoker;
import base.app.module.main.core.ui.toast.ToastUtils;
import base.common.android.view.ext.Extensions;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity;
import com.cyvivik.android.zlink.rainbow.features.popupWindow.UsbConnectPop;
import com.cyvivik.android.zlink.rainbow.features.view.SettingActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * One class serves many buttons: each listener is an instance built with its own actionId and the
 * same host activity.
 */
public final /* synthetic */ class MainClickHandler
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1
{
    /**
     * Returns Unit.INSTANCE for ids 0 to 8 or throws; the View argument is used directly only by
     * id 8, which animates it.
     */
    @Override
    public final Object invoke(Object obj) {
        Intent intent;
        View it;
        // Ids outside 0 to 8 reach the default branch and throw a NullPointerException through
        // throw null.
        switch (this.actionId) {
            case 0:
                it = (View) obj;
                // Throws if the click callback passes a null view, before the host is touched.
                Intrinsics.checkNotNullParameter(it, "it");

                MainActivity mainActivity = (MainActivity) this.host;

                // Cancels any earlier loading dialog so the field points to just the one built
                // below.
                Dialog dialog = mainActivity.loadingDialog;
                if (dialog != null) {
                    dialog.cancel();
                }

                // The full-screen style plus the transparent window background at the next step
                // lets the layout supply its own backdrop.
                Dialog dialog2 = new Dialog(mainActivity, com.jidouauto.projection.sender.R.style.FullScreenDialog);
                Window window = dialog2.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog2.show();
                dialog2.setContentView(com.jidouauto.projection.sender.R.layout.dialog_pp_content);
                // With back-key and outside-touch cancelling both turned off, the view with id
                // back, wired through CancelDialogOnClick, is the close path set here.
                dialog2.setCancelable(false);
                dialog2.setCanceledOnTouchOutside(false);
                Extensions.launchOnClick(dialog2.findViewById(com.jidouauto.projection.sender.R.id.back), new CancelDialogOnClick(dialog2));
                mainActivity.loadingDialog = dialog2;

                return Unit.INSTANCE;
            case 1:
                it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                // The launcher is a late-initialized property; clicking before it is assigned
                // throws UninitializedPropertyAccessException naming it, and the throw null after
                // that call is never reached.
                ActivityResultLauncher<Intent> settingLauncher = ((MainActivity) this.host).registerSettingForActivityResult;
                if (settingLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("registerSettingForActivityResult");
                    throw null;
                }
                settingLauncher.launch(new Intent((MainActivity) this.host, SettingActivity.class), null);
                return Unit.INSTANCE;
            case 2:
                it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                ((MainActivity) this.host).lastClickTime = System.currentTimeMillis();
                // The click time is stored on the host before resetState runs.
                MainActivity.resetState((MainActivity) this.host);

                return Unit.INSTANCE;
            case 3:
                it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((MainActivity) this.host).moveTaskToBack(true);
                return Unit.INSTANCE;
            case 4:
                it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                MainActivity mainActivity2 = (MainActivity) this.host;
                // A null accessory means no USB link, so a short toast is shown instead of the
                // popup.
                if (mainActivity2.getUsbAccessory() != null) {
                    MainActivity.refreshDevices((MainActivity) this.host);

                    MainActivity mainActivity3 = (MainActivity) this.host;
                    // Dismisses any popup already shown before the field is replaced at the end of
                    // this branch.
                    BasePopupWindow basePopupWindow = mainActivity3.popupWindow;
                    if (basePopupWindow != null) {
                        basePopupWindow.dismiss();
                    }

                    UsbConnectPop usbConnectPop = new UsbConnectPop(mainActivity3);

                    // The confirm action gets selector 0 plus both the activity and the new popup;
                    // the cancel action below gets selector 1 and only the popup.
                    NetworkSettingsLauncher confirmAction = new NetworkSettingsLauncher(0, mainActivity3, usbConnectPop);
                    Intrinsics.checkNotNullParameter(confirmAction, "func");
                    // Each button field is checked in turn; if either is null the matching
                    // uninitialized-property exception is thrown and the popup is never shown or
                    // stored.
                    Button button = usbConnectPop.usbConnectConfirmBtn;
                    if (button != null) {
                        Extensions.launchOnClick(button, new ViewActionInvoker(confirmAction));

                        BluetoothSettingsLauncher cancelAction = new BluetoothSettingsLauncher(1, usbConnectPop);
                        Intrinsics.checkNotNullParameter(cancelAction, "func");
                        Button button2 = usbConnectPop.usbConnectCancelBtn;
                        if (button2 != null) {
                            Extensions.launchOnClick(button2, new ViewActionInvoker(cancelAction));
                            usbConnectPop.setPopupGravity(Gravity.BOTTOM);
                            usbConnectPop.showPopupWindow();
                            mainActivity3.popupWindow = usbConnectPop;

                            BluetoothLiveData bluetoothLiveData = mainActivity3.bluetoothLiveData;
                            if (bluetoothLiveData == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bluetoothLiveData");
                                throw null;
                            }
                            // Observation starts only after the popup is shown and stored in the
                            // host.
                            bluetoothLiveData.getValue().observe(mainActivity3.host);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("usbConnectCancelBtn");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("usbConnectConfirmBtn");
                    throw null;
                } else {
                    // The activity is used as the Context for both the string lookup and the
                    // toast.
                    Context context = (MainActivity) this.host;
                    Intrinsics.checkNotNullParameter(context, "$this$showShortToast");
                    ToastUtils toastUtils = ToastUtils.INSTANCE;
                    String message = context.getString(com.jidouauto.projection.sender.R.string.main_no_aoa_connect);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(resId)");
                    toastUtils.show(context, message, Toast.LENGTH_SHORT);
                }

                return Unit.INSTANCE;
            case 5:
                it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                MainActivity.refreshDevices((MainActivity) this.host);
                return Unit.INSTANCE;
            case 6:
                it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Standard platform action string for the system Bluetooth settings screen.
                intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                ((MainActivity) this.host).startActivity(intent);
                return Unit.INSTANCE;
            case 7:
                it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((MainActivity) this.host).onConnectClick();
                return Unit.INSTANCE;
            case 8:
                it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Starts the rotation on the clicked view, then empties deviceList and notifies
                // the adapter so stale rows vanish before rediscovery is launched on the main
                // dispatcher in GlobalScope, a scope not tied to the activity.
                it.startAnimation(AnimationUtils.loadAnimation((MainActivity) this.host,
                        com.jidouauto.projection.sender.R.anim.rotate_refresh));
                ((MainActivity) this.host).deviceList.clear();
                ((MainActivity) this.host).deviceAdapter.notifyDataSetChanged();

                // the start argument takes its default
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT, new RestartDiscoveryCoroutine(null));

                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
    /**
     * Chooses the branch in invoke; meaningful values are 0 to 8.
     */
    public final int actionId;
    /**
     * Typed Object but cast to MainActivity in every branch, so a host of another type throws
     * ClassCastException on the first click.
     */
    public final Object host;

    public MainClickHandler(int i, Object obj) {
        // Declares an arity of one, matching Function1.
        super(1);
        this.actionId = i;
        this.host = obj;
    }
}
