/*
 * Chooses the binding for a layout id: only the scan-result dialog layout gets a
 * DialogFragmentScanResultBindingImpl around the given view, and every other id gives null.
 */
package androidx.databinding;

import android.view.View;

import com.ixnotix.pollutioncontrol.R;
import com.ixnotix.pollutioncontrol.databinding.DialogFragmentScanResultBindingImpl;

/**
 * 本应用的数据绑定映射（数据绑定编译器在应用里生成的那一份）
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.dialog_fragment_scan_result) {
            return new DialogFragmentScanResultBindingImpl(bindingComponent, view);
        }
        return null;
    }
}
