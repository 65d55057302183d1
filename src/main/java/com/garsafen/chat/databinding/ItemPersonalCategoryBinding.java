/*
 * Base type for item_personal_category, which exposes no views and no variables; it only forwards
 * its constructor arguments.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_personal_category.
 */
public abstract class ItemPersonalCategoryBinding extends ViewDataBinding {
  public ItemPersonalCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
