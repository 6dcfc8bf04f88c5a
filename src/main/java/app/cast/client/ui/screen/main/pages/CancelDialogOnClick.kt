/*
 * Function-typed click handler that cancels its dialog on any view click.
 */
package app.cast.client.ui.screen.main.pages

import android.app.Dialog
import android.view.View

class CancelDialogOnClick(@JvmField val dialog: Dialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.cancel()
    }
}
