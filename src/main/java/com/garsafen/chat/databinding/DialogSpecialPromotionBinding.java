/*
 * No view fields or variables are declared here, so the class only relays its three constructor
 * arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_special_promotion.
 */
public abstract class DialogSpecialPromotionBinding extends ViewDataBinding {
  public DialogSpecialPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
