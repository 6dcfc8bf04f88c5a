/*
 * Sets the waiting tip in the ConnectingPop held in target to its Wi-Fi or USB text, chosen by
 * kind. As a Runnable it does this whenever it is run, and other kinds throw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.cyvivik.android.zlink.rainbow.features.popupWindow.ConnectingPop;

public final class TipTextUpdater implements Runnable {
    // 1 shows the Wi-Fi tip, 0 the USB tip
    public final int kind;
    public final Object target;

    public TipTextUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The text view and both tip strings are checked like Kotlin lateinit properties.
            // Reading one before it is assigned throws UninitializedPropertyAccessException with
            // its name, so the pop-up must have set all three before this runs.
            TextView textView = ((ConnectingPop) this.target).waitTipTextView;
            if (textView != null) {
                String str = ((ConnectingPop) this.target).wifiTip;
                if (str != null) {
                    textView.setText(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("wifiTip");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("waitTipTextView");
            throw null;
        }
        // Kind 0 makes the same checks in the same order but writes usbTip.
        TextView textView2 = ((ConnectingPop) this.target).waitTipTextView;
        if (textView2 != null) {
            String str2 = ((ConnectingPop) this.target).usbTip;
            if (str2 != null) {
                textView2.setText(str2);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("usbTip");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("waitTipTextView");
        throw null;
    }
}
