/*
 * Base type for item_my_keyboard, which has no id-bearing views and no variables; it only passes
 * its arguments up to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_my_keyboard.
 */
public abstract class ItemMyKeyboardBinding extends ViewDataBinding {
  public ItemMyKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
