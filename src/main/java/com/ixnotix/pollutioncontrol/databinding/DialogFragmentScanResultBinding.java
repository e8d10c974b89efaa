/*
 * Data-binding type for the dialog_fragment_scan_result layout that exposes that layout's
 * btnConfig TextView. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id and uses DataBindingUtil's default component when none is given. bind wraps a view
 * that has already been inflated instead of inflating a new one.
 */
package com.ixnotix.pollutioncontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotix.pollutioncontrol.R;

public abstract class DialogFragmentScanResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfig;

  protected DialogFragmentScanResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfig = btnConfig;
  }

  /**
   * root may be null; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogFragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentScanResultBinding>inflateInternal(inflater, R.layout.dialog_fragment_scan_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static DialogFragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentScanResultBinding>inflateInternal(inflater, R.layout.dialog_fragment_scan_result, null, false, component);
  }

  /**
   * The view must come from dialog_fragment_scan_result, because the final cast depends on bind
   * resolving that layout.
   */
  public static DialogFragmentScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentScanResultBinding)bind(component, view, R.layout.dialog_fragment_scan_result);
  }
}
