/*
 * Exposes no views or variables; the constructor simply hands the component, root and field count
 * to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_common_hint.
 */
public abstract class DialogCommonHintBinding extends ViewDataBinding {
  public DialogCommonHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
