package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.include_permission_explain.
 */
public abstract class IncludePermissionExplainBinding extends ViewDataBinding {
  public IncludePermissionExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
