/*
 * Exposes nothing beyond ViewDataBinding: no view fields, no variables, only a constructor that
 * forwards its three arguments.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_promotion.
 */
public abstract class DialogPromotionBinding extends ViewDataBinding {
  public DialogPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
