/*
 * Declares no view fields or variables, so a binding for item_tutorials offers only what
 * ViewDataBinding itself gives, such as the root view.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_tutorials.
 */
public abstract class ItemTutorialsBinding extends ViewDataBinding {
  public ItemTutorialsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
