/*
 * Base type for item_promotion_permission, which has no id-bearing views and no variables; it only
 * passes its constructor arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_promotion_permission.
 */
public abstract class ItemPromotionPermissionBinding extends ViewDataBinding {
  public ItemPromotionPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
