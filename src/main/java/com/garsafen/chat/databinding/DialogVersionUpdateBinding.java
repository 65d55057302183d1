/*
 * Base type for the dialog_version_update binding that exposes no views and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_version_update.
 */
public abstract class DialogVersionUpdateBinding extends ViewDataBinding {
  public DialogVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
