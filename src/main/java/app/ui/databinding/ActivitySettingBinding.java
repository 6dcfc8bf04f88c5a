/*
 * Declares the settings screen's binding base. It keeps five of the fifteen views passed in as
 * public fields, plus a switch state that subclasses apply through setSwitchChecked.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout aboutLayout;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.constraintlayout.widget.ConstraintLayout checkUpdateLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout connectHelpLayout;
    public final androidx.appcompat.widget.SwitchCompat switchCompat;
    /**
     * Holds the last value given to setSwitchChecked; the subclass's binding pass copies it onto
     * switchCompat.
     */
    public boolean mSwitchChecked;

    /**
     * The parameter order is what the subclass's positional casts must follow. Views not stored
     * here, such as rootFrame, the icons and titleLayout, are accepted and dropped.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
        , androidx.constraintlayout.widget.ConstraintLayout aboutLayout
        , androidx.appcompat.widget.AppCompatImageView aboutNext
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.constraintlayout.widget.ConstraintLayout checkUpdateLayout
        , androidx.appcompat.widget.AppCompatImageView checkUpdateNext
        , androidx.constraintlayout.widget.ConstraintLayout connectHelpLayout
        , androidx.appcompat.widget.AppCompatImageView connectHelpIcon
        , androidx.appcompat.widget.AppCompatImageView connectHelpNext
        , androidx.constraintlayout.widget.ConstraintLayout hdLayout
        , androidx.appcompat.widget.AppCompatImageView hdIcon
        , androidx.appcompat.widget.SwitchCompat switchCompat
        , androidx.appcompat.widget.AppCompatImageView aboutIcon
        , androidx.appcompat.widget.AppCompatImageView checkUpdateIcon
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
    ) {
        // The local field count sizes ViewDataBinding's observable-field tracking; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.backButton = backButton;
        this.checkUpdateLayout = checkUpdateLayout;
        this.connectHelpLayout = connectHelpLayout;
        this.switchCompat = switchCompat;
    }
    public abstract void setSwitchChecked(boolean switchChecked);
}
