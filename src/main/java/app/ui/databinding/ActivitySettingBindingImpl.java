/*
 * Implements the settings binding with a single input, a boolean switch state, which it copies
 * onto switchCompat. The constructor gets 16 views from mapBindings, passes most to
 * ActivitySettingBinding in parameter order, and marks a full rebind. setSwitchChecked sets a
 * dirty bit and schedules a pass. executeBindings takes and clears the bits under the lock, then
 * updates the switch only when its checked state differs.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jidouauto.projection.sender.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Slots 2 to 15 come from this id map. Slot 0 is the root and slot 1 the switch, and the
     * constructor clears the tags of both.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_title_cl, 2);
        sViewsWithIds.put(R.id.setting_back, 3);
        sViewsWithIds.put(R.id.setting_connect_help_cl, 4);
        sViewsWithIds.put(R.id.setting_connect_help_iv, 5);
        sViewsWithIds.put(R.id.setting_connect_help_next, 6);
        sViewsWithIds.put(R.id.setting_check_update_cl, 7);
        sViewsWithIds.put(R.id.setting_setting_check_update_cl_iv, 8);
        sViewsWithIds.put(R.id.setting_check_update_next, 9);
        sViewsWithIds.put(R.id.setting_hd_cl, 10);
        sViewsWithIds.put(R.id.setting_hd_iv, 11);
        sViewsWithIds.put(R.id.setting_about_cl, 12);
        sViewsWithIds.put(R.id.setting_setting_about_cl_iv, 13);
        sViewsWithIds.put(R.id.setting_about_next, 14);
        sViewsWithIds.put(R.id.root_frame, 15);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 16 slots cover indices 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow ActivitySettingBinding's parameter order. Several
        // share a type, so a swap still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 is kept here and is not among the superclass's parameters.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchCompat.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil.getBinding
        // can find it from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The full-rebind bit 0x2 replaces the all-ones initializer. The pass it schedules
                // writes mSwitchChecked, which is still false, so the switch starts unchecked.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSwitchChecked(boolean switchChecked) {
        this.mSwitchChecked = switchChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The value must be a non-null Boolean. The cast throws ClassCastException for other
        // types, and unboxing into the boolean parameter throws NullPointerException for null.
        if (3 == variableId) {
            setSwitchChecked((java.lang.Boolean) variable);
            return true;
        }
        return false;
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
        // Takes and zeroes the flags under the lock, so a setter called during this pass sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean switchChecked = mSwitchChecked;
        // Either bit, 0x1 from the setter or 0x2 from a full rebind, triggers the write.
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes only on a mismatch, so a pass that finds the switch already in the wanted
            // state makes no setChecked call.
            if (this.switchCompat.isChecked() != switchChecked) {
                this.switchCompat.setChecked(switchChecked);
            }
        }
    }
    // dirty flags: 0x1 switch state, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
