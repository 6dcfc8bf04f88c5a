package androidx.databinding;

import android.view.View;

import app.cast.client.layout.databinding.FragmentHelpBinding;
import app.ui.databinding.ActivitySettingBindingImpl;
import app.ui.databinding.ActivityMainBindingImpl;

import com.jidouauto.projection.sender.R;

/** Layout-to-binding map that DataBindingUtil loads; the data binding compiler would generate it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_setting) {
            return new ActivitySettingBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_help) {
            return new FragmentHelpBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
