package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the connection screen binding. The constructor receives every looked-up view of the
 * layout and keeps the ones that are bound or clicked.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final android.widget.TextView internetAccessTips;
    public final androidx.appcompat.widget.AppCompatTextView internetAccessTv;
    public final androidx.appcompat.widget.AppCompatTextView internetAccessWifi;
    public final androidx.appcompat.widget.AppCompatTextView internetAccessHint;
    public final androidx.appcompat.widget.AppCompatTextView connectBackground;
    public final androidx.appcompat.widget.AppCompatTextView internetAccessDesc;
    public final androidx.appcompat.widget.AppCompatImageView connectSetting;
    public final androidx.appcompat.widget.AppCompatTextView usbConnectTips;
    public final androidx.constraintlayout.widget.ConstraintLayout connectTypeUsbCl;
    public final androidx.constraintlayout.widget.ConstraintLayout connectTypeWifiCl;
    public final androidx.appcompat.widget.AppCompatImageView connectTypeWifiNext;
    public final androidx.appcompat.widget.AppCompatTextView deviceListTips;
    public final android.widget.LinearLayout deviceListTv;
    public final android.widget.LinearLayout deviceListWifi;
    public final android.widget.LinearLayout mainPp;
    public final android.widget.TextView usbConnectTitle;
    public final androidx.appcompat.widget.AppCompatTextView usbConnectHint;
    public final androidx.appcompat.widget.AppCompatTextView usbConnectDesc;
    public final androidx.appcompat.widget.AppCompatImageView refreshDevice;
    public final android.widget.ListView wifiDirectList;
    public java.lang.Boolean mDiscoveryState;
    public java.lang.Boolean mWifiEnabled;
    public java.lang.Boolean mRestartDiscovery;
    public java.lang.Boolean mUsbEnabled;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView internetAccessTips
        , androidx.appcompat.widget.AppCompatTextView internetAccessTv
        , androidx.appcompat.widget.AppCompatTextView internetAccessWifi
        , androidx.appcompat.widget.AppCompatTextView internetAccessHint
        , androidx.appcompat.widget.AppCompatTextView connectBackground
        , androidx.appcompat.widget.AppCompatTextView internetAccessDesc
        , androidx.appcompat.widget.AppCompatImageView connectSetting
        , androidx.appcompat.widget.AppCompatTextView usbConnectTips
        , androidx.appcompat.widget.AppCompatTextView connectTypeTitle
        , androidx.constraintlayout.widget.ConstraintLayout connectTypeUsbCl
        , androidx.appcompat.widget.AppCompatImageView connectTypeUsbIv
        , androidx.appcompat.widget.AppCompatImageView connectTypeUsbNext
        , androidx.appcompat.widget.AppCompatTextView connectTypeUsbTv
        , android.view.View connectTypeView
        , androidx.constraintlayout.widget.ConstraintLayout connectTypeWifiCl
        , androidx.appcompat.widget.AppCompatImageView connectTypeWifiIv
        , androidx.appcompat.widget.AppCompatImageView connectTypeWifiNext
        , androidx.appcompat.widget.AppCompatTextView connectTypeWifiTv
        , androidx.appcompat.widget.AppCompatTextView deviceListTips
        , android.widget.LinearLayout deviceListTv
        , android.widget.LinearLayout deviceListWifi
        , android.widget.LinearLayout mainPp
        , android.widget.TextView usbConnectTitle
        , androidx.appcompat.widget.AppCompatTextView usbConnectHint
        , androidx.appcompat.widget.AppCompatTextView usbConnectDesc
        , androidx.appcompat.widget.AppCompatImageView refreshDevice
        , androidx.appcompat.widget.AppCompatImageView splashNameEn
        , android.view.View splitView
        , android.widget.ListView wifiDirectList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.internetAccessTips = internetAccessTips;
        this.internetAccessTv = internetAccessTv;
        this.internetAccessWifi = internetAccessWifi;
        this.internetAccessHint = internetAccessHint;
        this.connectBackground = connectBackground;
        this.internetAccessDesc = internetAccessDesc;
        this.connectSetting = connectSetting;
        this.usbConnectTips = usbConnectTips;
        this.connectTypeUsbCl = connectTypeUsbCl;
        this.connectTypeWifiCl = connectTypeWifiCl;
        this.connectTypeWifiNext = connectTypeWifiNext;
        this.deviceListTips = deviceListTips;
        this.deviceListTv = deviceListTv;
        this.deviceListWifi = deviceListWifi;
        this.mainPp = mainPp;
        this.usbConnectTitle = usbConnectTitle;
        this.usbConnectHint = usbConnectHint;
        this.usbConnectDesc = usbConnectDesc;
        this.refreshDevice = refreshDevice;
        this.wifiDirectList = wifiDirectList;
    }

    public abstract void setDiscoveryState(java.lang.Boolean discoveryState);

    public abstract void setWifiEnabled(java.lang.Boolean wifiEnabled);

    public abstract void setRestartDiscovery(java.lang.Boolean restartDiscovery);

    public abstract void setUsbEnabled(java.lang.Boolean usbEnabled);
}
