/*
 * Wraps one of two no-argument actions as a Kotlin Function0 that opens an Android system settings
 * screen. It starts that screen from the MainActivity held in activity, and the type chosen at
 * construction selects which screen.
 */
package unnamed;

import android.content.Intent;

import com.cyvivik.android.zlink.rainbow.features.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkSettingsLauncher extends Lambda<Unit> implements Function0<Unit> {

    public final int type;
    public final Object activity;
    public final Object data;

   public NetworkSettingsLauncher(int type, Object obj, Object obj2) {
        super(0);
        this.type = type;
        this.activity = obj;
        this.data = obj2;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Type 0 opens Bluetooth settings and type 1 opens Wi-Fi settings, both through
        // startActivity on the MainActivity. Any other type reaches throw null and raises a
        // NullPointerException.
        switch(this.type) {
            case 0: {
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                ((MainActivity) activity).startActivity(intent);
                return unit;
            }
            case 1: {
                Intent intent = new Intent();
                intent.setAction("android.settings.WIFI_SETTINGS");
                ((MainActivity) activity).startActivity(intent);
                return unit;
            }
        }
        throw null;
    }
}
