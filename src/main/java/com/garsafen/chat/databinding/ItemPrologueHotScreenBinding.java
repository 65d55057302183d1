/*
 * Base type for item_prologue_hot_screen, which exposes no views and no variables; it only passes
 * its constructor arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_prologue_hot_screen.
 */
public abstract class ItemPrologueHotScreenBinding extends ViewDataBinding {
  public ItemPrologueHotScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
