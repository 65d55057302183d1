/*
 * Abstract binding for item_emoticon_single with no view fields or variables; the constructor only
 * calls ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_emoticon_single.
 */
public abstract class ItemEmoticonSingleBinding extends ViewDataBinding {
  public ItemEmoticonSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
