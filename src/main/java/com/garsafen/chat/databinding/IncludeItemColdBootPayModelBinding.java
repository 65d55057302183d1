/*
 * Exposes two pay-option RelativeLayouts, rlAlipayPay and rlWxPay, and a bindable mWxSelected flag
 * for the cold boot pay model include. The subclass implements setWxSelected to store the flag and
 * redraw two radio images, which it keeps private. Callers get a binding from the static
 * factories, either by inflating R.layout.include_item_cold_boot_pay_model or by binding a view
 * already inflated from it.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.include_item_cold_boot_pay_model.
 */
public abstract class IncludeItemColdBootPayModelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAlipayPay;

  @NonNull
  public final RelativeLayout rlWxPay;

  /**
   * Boxed and nullable; the subclass treats a null value as false when it binds.
   */
  @Bindable
  protected Boolean mWxSelected;

  public IncludeItemColdBootPayModelBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlAlipayPay, RelativeLayout rlWxPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAlipayPay = rlAlipayPay;
    this.rlWxPay = rlWxPay;
  }

  public abstract void setWxSelected(@Nullable Boolean wxSelected);

  @NonNull
  public static IncludeItemColdBootPayModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeItemColdBootPayModelBinding>inflateInternal(inflater, R.layout.include_item_cold_boot_pay_model, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeItemColdBootPayModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because there is no parent and attachToRoot is false.
    return inflate(inflater, null, false);
  }

  public static IncludeItemColdBootPayModelBinding bind(@NonNull View view) {
    return (IncludeItemColdBootPayModelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_item_cold_boot_pay_model);
  }
}
