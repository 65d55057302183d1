/*
 * Base type for a layout that exposes no views by id and has no variables, so it only forwards its
 * constructor arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_home_mine_keyboard.
 */
public abstract class ItemHomeMineKeyboardBinding extends ViewDataBinding {
  public ItemHomeMineKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
