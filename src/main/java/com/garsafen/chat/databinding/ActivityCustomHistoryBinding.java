/*
 * Base type for R.layout.activity_custom_history; it holds no views of its own and only forwards
 * the component, root and field count to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_custom_history.
 */
public abstract class ActivityCustomHistoryBinding extends ViewDataBinding {
  public ActivityCustomHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
