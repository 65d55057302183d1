/*
 * Abstract binding for a subscription price row with daily cost, discount price, price and prompt
 * text views, plus a bindable SubscribeVipOptionBean. The subclass finds and casts the views,
 * passes them to this constructor and implements setBean. The static inflate and bind factories
 * use the default DataBindingComponent and return that concrete subclass.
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
 * Base binding for R.layout.item_subscribe_option_price.
 */
public abstract class ItemSubscribeOptionPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDailyCost;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Written by the subclass's setBean and read during executeBindings; it starts as null.
   */
  @Bindable
  protected SubscribeVipOptionBean mBean;

  /**
   * Argument order must match the subclass's casts of bindings slots 1 to 4, or the fields get the
   * wrong views.
   */
  public ItemSubscribeOptionPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDailyCost, TextView tvDiscountPrice, TextView tvPrice, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDailyCost = tvDailyCost;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvPrompt = tvPrompt;
  }

  public abstract void setBean(@Nullable SubscribeVipOptionBean bean);

  @NonNull
  public static ItemSubscribeOptionPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSubscribeOptionPriceBinding>inflateInternal(inflater, R.layout.item_subscribe_option_price, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscribeOptionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static ItemSubscribeOptionPriceBinding bind(@NonNull View view) {
    // Expects the root of an already inflated price layout; the cast relies on the layout id
    // passed in.
    return (ItemSubscribeOptionPriceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_subscribe_option_price);
  }
}
