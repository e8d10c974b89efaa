/*
 * Wraps the scan-result dialog's root, finding its btn_config view once and casting it to
 * TextView. For a root without that id, findViewById passes null on.
 */
package com.ixnotix.pollutioncontrol.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnotix.pollutioncontrol.R;

public class DialogFragmentScanResultBindingImpl extends DialogFragmentScanResultBinding {

    public DialogFragmentScanResultBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.btn_config));
    }
}
