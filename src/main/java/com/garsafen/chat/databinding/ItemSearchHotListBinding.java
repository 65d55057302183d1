/*
 * Base type for item_search_hot_list, which exposes no views and no variables; it only forwards
 * its constructor arguments.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_search_hot_list.
 */
public abstract class ItemSearchHotListBinding extends ViewDataBinding {
  public ItemSearchHotListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
