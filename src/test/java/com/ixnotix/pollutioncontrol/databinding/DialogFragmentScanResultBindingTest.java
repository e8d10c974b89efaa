/*
 * Checks both routes to the scan-result dialog binding: inflating through the binding class, and
 * binding a view inflated beforehand. Each must expose the layout's own root and btn_config button
 * as the very same view objects.
 */
package com.ixnotix.pollutioncontrol.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.ixnotix.pollutioncontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogFragmentScanResultBindingTest {

    @Test
    public void inflateAndBind_giveTheLayoutsRootAndItsButton() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DialogFragmentScanResultBinding inflated = DialogFragmentScanResultBinding.inflate(inflater);
        assertSame(inflated.getRoot().findViewById(R.id.btn_config), inflated.btnConfig);
        // The button text comes from the layout resource, so this also shows the real layout was
        // inflated.
        assertEquals("确定", inflated.btnConfig.getText().toString());

        View view = inflater.inflate(R.layout.dialog_fragment_scan_result, null);
        DialogFragmentScanResultBinding bound = DialogFragmentScanResultBinding.bind(view);
        assertSame(view, bound.getRoot());
        assertSame(view.findViewById(R.id.btn_config), bound.btnConfig);
    }
}
