/*
 * Shows a toast with the given text and duration in one call.
 */
package base.app.module.main.core.ui.toast

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun show(context: Context, message: String, duration: Int) = Toast.makeText(context, message, duration).show()
}
