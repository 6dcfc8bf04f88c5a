/*
 * Checks whether the app holds one permission and returns the platform's granted or denied code.
 */
package base.content.permission

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionChecks {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    fun check(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)
}
