/*
 * Declares no view fields or variables, so a binding for item_try_out_wx offers only what
 * ViewDataBinding itself gives.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_try_out_wx.
 */
public abstract class ItemTryOutWxBinding extends ViewDataBinding {
  public ItemTryOutWxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
