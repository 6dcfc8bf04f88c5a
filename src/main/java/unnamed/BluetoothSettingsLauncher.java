/*
 * Wraps one of two no-argument UI actions as a Kotlin Function0 so it can be passed as a callback.
 * The type fixed at construction chooses what invoke does with target.
 */
package unnamed;

import android.content.Intent;

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity;
import com.cyvivik.android.zlink.rainbow.features.popupWindow.UsbConnectPop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BluetoothSettingsLauncher extends Lambda<Unit> implements Function0<Unit> {

    public final int type;
    public final Object target;

   public BluetoothSettingsLauncher(int type, Object obj) {
        super(0);
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Type 0 expects target to be a MainActivity and type 1 an UsbConnectPop, so any other
        // target class fails the cast. Any other type reaches throw null and raises a
        // NullPointerException.
        switch(this.type) {
            case 0:
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                ((MainActivity) target).startActivity(intent);
                return unit;
            case 1:
                ((UsbConnectPop) target).dismissPop();
                return unit;
        }
        throw null;
    }
}
