/*
 * Declares no view fields or bindable variables, so its only job is passing construction arguments
 * straight to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_add_to_keyboard.
 */
public abstract class DialogAddToKeyboardBinding extends ViewDataBinding {
  public DialogAddToKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
