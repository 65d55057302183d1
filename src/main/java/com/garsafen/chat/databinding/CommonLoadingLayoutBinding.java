/*
 * Exposes no views besides the root; the constructor only forwards component, root and
 * observed-field count to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.common_loading_layout.
 */
public abstract class CommonLoadingLayoutBinding extends ViewDataBinding {
  public CommonLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
