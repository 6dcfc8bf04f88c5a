/*
 * Turns a dialog button click into a yes-or-no answer for a permission alert callback, then closes
 * the dialog; the mode set at construction picks the answer.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.client.ui.feature.splash.permission.AlertPermissionClick;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    /**
     * dialog must be a Dialog and host an AlertPermissionClick, or each click fails with a
     * ClassCastException.
     */
    public final Object dialog;
    public final Object host;

    public DialogButtonListener(int mode, Object dialog, Object host) {
        this.mode = mode;
        this.dialog = dialog;
        this.host = host;
    }

    // Mode 1 reports true to the host, mode 0 reports false; both then close the dialog.
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                // Any mode other than 0 or 1 ends here, and throwing null raises a
                // NullPointerException.
                throw null;
            }
            ((AlertPermissionClick) this.host)
                    .onClick(true);
            ((Dialog) this.dialog).dismiss();
            return;
        }
        ((AlertPermissionClick) this.host)
                .onClick(false);
        ((Dialog) this.dialog).dismiss();
    }
}
