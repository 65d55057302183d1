/*
 * Base type for R.layout.activity_close_account that exposes no child views, only the root kept by
 * ViewDataBinding, and forwards its constructor arguments unchanged.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_close_account.
 */
public abstract class ActivityCloseAccountBinding extends ViewDataBinding {
  public ActivityCloseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
