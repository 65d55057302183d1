/*
 * Abstract binding for the cold-boot subscription option row. It exposes the rounded container,
 * the left and right price views, the title, prompt and tag text views, and a divider view as
 * final fields. Subclasses pass these views in already found and cast, then store the bindable
 * SubscribeVipOptionBean through setBean. The static factories build the concrete binding with the
 * default DataBindingComponent.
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
import com.ixrivio.base.view.rounded.RoundedConstraintLayout;

/**
 * Base binding for R.layout.item_subscribe_option_cold_boot.
 */
public abstract class ItemSubscribeOptionColdBootBinding extends ViewDataBinding {
  /**
   * Typed as RoundedConstraintLayout rather than a platform class, so the subclass's cast depends
   * on the layout declaring that exact view type.
   */
  @NonNull
  public final RoundedConstraintLayout clContainer;

  @NonNull
  public final TextView tvLeftPrice;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRightPrice;

  @NonNull
  public final TextView tvTitleTag;

  /**
   * Held as a plain View, so the subclass's cast accepts any view type the layout uses for
   * vw_line.
   */
  @NonNull
  public final View vwLine;

  /**
   * Written by the subclass in setBean and read in executeBindings; it stays null until setBean
   * runs.
   */
  @Bindable
  protected SubscribeVipOptionBean mBean;

  /**
   * The argument order must match the subclass's casts of bindings slots 1 to 7, from clContainer
   * through vwLine.
   */
  public ItemSubscribeOptionColdBootBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedConstraintLayout clContainer, TextView tvLeftPrice, TextView tvOptionTitle, TextView tvPrompt, TextView tvRightPrice, TextView tvTitleTag, View vwLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.tvLeftPrice = tvLeftPrice;
    this.tvOptionTitle = tvOptionTitle;
    this.tvPrompt = tvPrompt;
    this.tvRightPrice = tvRightPrice;
    this.tvTitleTag = tvTitleTag;
    this.vwLine = vwLine;
  }

  /**
   * Implemented by the subclass, which stores the bean, sets the bean dirty bit and requests a
   * rebind; null is accepted.
   */
  public abstract void setBean(@Nullable SubscribeVipOptionBean bean);

  @NonNull
  public static ItemSubscribeOptionColdBootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSubscribeOptionColdBootBinding>inflateInternal(inflater, R.layout.item_subscribe_option_cold_boot, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscribeOptionColdBootBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  public static ItemSubscribeOptionColdBootBinding bind(@NonNull View view) {
    // Expects the root of an already inflated cold-boot layout; the cast relies on the layout id
    // passed with it.
    return (ItemSubscribeOptionColdBootBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_subscribe_option_cold_boot);
  }
}
