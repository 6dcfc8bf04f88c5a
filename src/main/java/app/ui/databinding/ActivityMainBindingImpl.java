/*
 * Binds four nullable Boolean inputs of the main screen (discovery state, Wi-Fi enabled, restart
 * discovery and USB enabled) to the visibility of three groups of views. Each setter stores its
 * value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings later takes and
 * clears those bits under the lock and recomputes only the groups that depend on a changed input.
 * The constructor gets 31 views from mapBindings, passes most of them to the superclass by
 * position, and starts with the full-rebind bit so the first pass sets every group; null inputs
 * unbox to false throughout.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jidouauto.projection.sender.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Maps layout ids to slots 13 to 30 of the bindings array. Slots 0 to 12 are not listed, so
     * mapBindings must find those views some other way; they are the thirteen views whose tags the
     * constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connect_setting, 13);
        sViewsWithIds.put(R.id.splash_name_en, 14);
        sViewsWithIds.put(R.id.connect_type_title, 15);
        sViewsWithIds.put(R.id.connect_type_view, 16);
        sViewsWithIds.put(R.id.connect_type_usb_cl, 17);
        sViewsWithIds.put(R.id.connect_type_usb_iv, 18);
        sViewsWithIds.put(R.id.connect_type_usb_next, 20);
        sViewsWithIds.put(R.id.connect_type_usb_tv, 19);
        sViewsWithIds.put(R.id.connect_type_wifi_cl, 21);
        sViewsWithIds.put(R.id.connect_type_wifi_iv, 22);
        sViewsWithIds.put(R.id.connect_type_wifi_next, 24);
        sViewsWithIds.put(R.id.connect_type_wifi_tv, 23);
        sViewsWithIds.put(R.id.device_list_tips, 25);
        sViewsWithIds.put(R.id.refresh_device, 26);
        sViewsWithIds.put(R.id.split_view, 27);
        sViewsWithIds.put(R.id.wifi_direct_list, 28);
        sViewsWithIds.put(R.id.connect_background, 29);
        sViewsWithIds.put(R.id.main_pp, 30);
    }
    /**
     * Slot 0 of the bindings array is the layout root, and it is kept in this class rather than
     * passed to the superclass.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 5; its visibility follows the internet-access group in executeBindings.
     */
    public final androidx.appcompat.widget.AppCompatImageView connectTypeImage;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 31 must exceed the highest slot used, which is 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    /**
     * Each cast index must be the slot that view was mapped to, and the argument order must follow
     * ActivityMainBinding's constructor. The count 0 means no observable fields are tracked, which
     * is why onFieldChange returns false.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[27]
            , (android.widget.ListView) bindings[28]
            );
        // Every view whose tag is cleared here, apart from rootLayout, also has its visibility set
        // in executeBindings.
        this.internetAccessTips.setTag(null);
        this.internetAccessTv.setTag(null);
        this.internetAccessWifi.setTag(null);
        this.internetAccessHint.setTag(null);
        this.internetAccessDesc.setTag(null);
        this.usbConnectTips.setTag(null);
        this.deviceListTv.setTag(null);
        this.deviceListWifi.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.connectTypeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.connectTypeImage.setTag(null);
        this.usbConnectTitle.setTag(null);
        this.usbConnectHint.setTag(null);
        this.usbConnectDesc.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil.getBinding
        // can find it from the view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones field initializer, which runs after super returns, with only the
        // full-rebind bit 0x10. That bit is part of every dependency mask below (0x1a, 0x12 and
        // 0x1f).
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Schedules the first pass. With every input still null, each unboxes to false, so the
        // device list shows and the USB and internet-access groups are hidden.
        requestRebind();
    }

    @Override
    public void setUsbEnabled(java.lang.Boolean usbEnabled) {
        this.mUsbEnabled = usbEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setRestartDiscovery(java.lang.Boolean restartDiscovery) {
        this.mRestartDiscovery = restartDiscovery;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setWifiEnabled(java.lang.Boolean wifiEnabled) {
        this.mWifiEnabled = wifiEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setDiscoveryState(java.lang.Boolean discoveryState) {
        this.mDiscoveryState = discoveryState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setUsbEnabled((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setRestartDiscovery((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setWifiEnabled((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setDiscoveryState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of having its bit cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean discoveryState = mDiscoveryState;
        java.lang.Boolean wifiEnabled = mWifiEnabled;
        java.lang.Boolean restartDiscovery = mRestartDiscovery;
        java.lang.Boolean usbEnabled = mUsbEnabled;
        boolean safeUnboxWifiEnabled = false;
        int deviceListVisibility = 0;
        boolean safeUnboxRestartDiscovery = false;
        boolean restartAndWifiEnabled = false;
        boolean notDiscovering = false;
        boolean safeUnboxUsbEnabled = false;
        int usbConnectVisibility = 0;
        boolean notUsbEnabled = false;
        int internetAccessVisibility = 0;

        // Bits from 0x20 up record which branch each condition took. Only some are read later:
        // 0x40000 for restart on, 0x1000 for Wi-Fi on, 0x100 for restart-and-Wi-Fi, and 0x10000
        // for not discovering.
        if ((dirtyFlags & 0x1aL) != 0) {
            safeUnboxWifiEnabled = ViewDataBinding.safeUnbox(wifiEnabled);
            if ((dirtyFlags & 0x12L) != 0) {
                if (safeUnboxWifiEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (safeUnboxWifiEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                deviceListVisibility = ((safeUnboxWifiEnabled) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            safeUnboxRestartDiscovery = ViewDataBinding.safeUnbox(restartDiscovery);
            if ((dirtyFlags & 0x1fL) != 0) {
                if (safeUnboxRestartDiscovery) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // wifiEnabled is also needed when only the restart or discovery flag changed
        if ((dirtyFlags & 0x40000L) != 0) {
            // Example: if only discoveryState changed, the 0x1a block was skipped and
            // safeUnboxWifiEnabled stayed false. Without this line, restartAndWifiEnabled would
            // come out false and hide the internet-access group even with restart and Wi-Fi on.
            safeUnboxWifiEnabled = ViewDataBinding.safeUnbox(wifiEnabled);
            if ((dirtyFlags & 0x12L) != 0) {
                if (safeUnboxWifiEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (safeUnboxWifiEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Wi-Fi only counts when restart is true, matching the block above that reads Wi-Fi
            // only under 0x40000.
            restartAndWifiEnabled = ((safeUnboxRestartDiscovery) ? (safeUnboxWifiEnabled) : (false));
            if ((dirtyFlags & 0x1fL) != 0) {
                if (restartAndWifiEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // discoveryState is read only when restart and Wi-Fi are both on. Otherwise
            // notDiscovering stays false, and the line below would force it false anyway.
            notDiscovering = !ViewDataBinding.safeUnbox(discoveryState);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // USB is read here only when Wi-Fi is on (0x1000), the one case in which USB can
            // change the USB group's visibility.
            safeUnboxUsbEnabled = ViewDataBinding.safeUnbox(usbEnabled);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            notDiscovering = ((restartAndWifiEnabled) ? (notDiscovering) : (false));
            if ((dirtyFlags & 0x1fL) != 0) {
                if (notDiscovering) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Reuses safeUnboxUsbEnabled to hold Wi-Fi and USB together; Wi-Fi off forces false
            // whatever USB holds.
            safeUnboxUsbEnabled = ((safeUnboxWifiEnabled) ? (safeUnboxUsbEnabled) : (false));
            if ((dirtyFlags & 0x1aL) != 0) {
                if (safeUnboxUsbEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            usbConnectVisibility = ((safeUnboxUsbEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // USB is read again here, only when restart and Wi-Fi are on and discovery is off.
            notUsbEnabled = !ViewDataBinding.safeUnbox(usbEnabled);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // notUsbEnabled now holds the full condition: restart and Wi-Fi on, not discovering,
            // and USB off.
            notUsbEnabled = ((notDiscovering) ? (notUsbEnabled) : (false));
            if ((dirtyFlags & 0x1fL) != 0) {
                if (notUsbEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            internetAccessVisibility = ((notUsbEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Each group is written only when its mask meets the taken flags. Any input affects the
        // internet-access views and connectTypeImage, Wi-Fi or USB affect the USB group, and Wi-Fi
        // alone affects the device list.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.internetAccessTips.setVisibility(internetAccessVisibility);
            this.internetAccessTv.setVisibility(internetAccessVisibility);
            this.internetAccessWifi.setVisibility(internetAccessVisibility);
            this.internetAccessHint.setVisibility(internetAccessVisibility);
            this.internetAccessDesc.setVisibility(internetAccessVisibility);
            this.connectTypeImage.setVisibility(internetAccessVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.usbConnectTips.setVisibility(usbConnectVisibility);
            this.usbConnectTitle.setVisibility(usbConnectVisibility);
            this.usbConnectHint.setVisibility(usbConnectVisibility);
            this.usbConnectDesc.setVisibility(usbConnectVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.deviceListTv.setVisibility(deviceListVisibility);
            this.deviceListWifi.setVisibility(deviceListVisibility);
        }
    }
    // dirty flags: 0x1 discoveryState, 0x2 wifiEnabled, 0x4 restartDiscovery, 0x8 usbEnabled, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
