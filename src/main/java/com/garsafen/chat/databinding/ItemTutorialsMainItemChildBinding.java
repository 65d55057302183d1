/*
 * Carries no views or variables of its own; a binding for item_tutorials_main_item_child is just a
 * ViewDataBinding over that layout's root.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_tutorials_main_item_child.
 */
public abstract class ItemTutorialsMainItemChildBinding extends ViewDataBinding {
  public ItemTutorialsMainItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
