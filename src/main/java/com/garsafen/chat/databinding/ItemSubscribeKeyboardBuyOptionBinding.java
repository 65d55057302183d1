/*
 * Abstract binding for a keyboard buy-option row. It exposes the daily cost and price text views
 * and a bindable SubscribeVipOptionBean, which subclasses store through setBean. Static inflate
 * and bind factories create the concrete binding with the default DataBindingComponent, so callers
 * get the views and the bean slot without walking the view tree.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.SubscribeVipOptionBean;

/**
 * Base binding for R.layout.item_subscribe_keyboard_buy_option.
 */
public abstract class ItemSubscribeKeyboardBuyOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDailyCost;

  @NonNull
  public final TextView tvPrice;

  /**
   * Shared with the subclass, which writes it in setBean and reads it in executeBindings; it stays
   * null until setBean runs.
   */
  @Bindable
  protected SubscribeVipOptionBean mBean;

  /**
   * The two views arrive already found and cast by the subclass, in the same order as its bindings
   * slots 1 and 2.
   */
  public ItemSubscribeKeyboardBuyOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDailyCost, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDailyCost = tvDailyCost;
    this.tvPrice = tvPrice;
  }

  public abstract void setBean(@Nullable SubscribeVipOptionBean bean);

  @NonNull
  public static ItemSubscribeKeyboardBuyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSubscribeKeyboardBuyOptionBinding>inflateInternal(inflater, R.layout.item_subscribe_keyboard_buy_option, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscribeKeyboardBuyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return inflate(inflater, null, false);
  }

  public static ItemSubscribeKeyboardBuyOptionBinding bind(@NonNull View view) {
    // Binds to an existing root of this layout instead of creating new views.
    return (ItemSubscribeKeyboardBuyOptionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_subscribe_keyboard_buy_option);
  }
}
