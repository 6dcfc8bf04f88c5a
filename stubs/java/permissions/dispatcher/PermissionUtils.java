// Stand-in for permissionsdispatcher's PermissionUtils, used because the served library keeps this map private.
package permissions.dispatcher;

import java.util.Map;

public final class PermissionUtils {
    /**
     * The stub has only this map, made public and unmodifiable by Map.ofEntries; the library's
     * class also offers helpers such as hasSelfPermissions.
     */
    public static final Map<String, Integer> MIN_SDK_PERMISSIONS = Map.ofEntries(
            Map.entry("com.android.voicemail.permission.ADD_VOICEMAIL", 14),
            Map.entry("android.permission.READ_CALL_LOG", 16),
            Map.entry("android.permission.READ_EXTERNAL_STORAGE", 16),
            Map.entry("android.permission.WRITE_CALL_LOG", 16),
            Map.entry("android.permission.BODY_SENSORS", 20),
            Map.entry("android.permission.SYSTEM_ALERT_WINDOW", 23),
            Map.entry("android.permission.WRITE_SETTINGS", 23),
            Map.entry("android.permission.READ_PHONE_NUMBERS", 26),
            Map.entry("android.permission.ANSWER_PHONE_CALLS", 26),
            Map.entry("android.permission.ACCEPT_HANDOVER", 28),
            Map.entry("android.permission.ACTIVITY_RECOGNITION", 29),
            Map.entry("android.permission.ACCESS_MEDIA_LOCATION", 29),
            Map.entry("android.permission.ACCESS_BACKGROUND_LOCATION", 29),
            Map.entry("android.permission.BLUETOOTH_SCAN", 31),
            Map.entry("android.permission.BLUETOOTH_ADVERTISE", 31),
            Map.entry("android.permission.BLUETOOTH_CONNECT", 31),
            Map.entry("android.permission.POST_NOTIFICATIONS", 33));

    private PermissionUtils() {
    }
}
