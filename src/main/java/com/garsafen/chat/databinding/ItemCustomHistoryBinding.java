/*
 * Abstract binding for item_custom_history with no view fields or variables; the constructor only
 * delegates to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_custom_history.
 */
public abstract class ItemCustomHistoryBinding extends ViewDataBinding {
  public ItemCustomHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
