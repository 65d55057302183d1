/*
 * Forwards its three constructor arguments to ViewDataBinding and declares no views or variables
 * of its own for callers.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_subscribe_agree.
 */
public abstract class DialogSubscribeAgreeBinding extends ViewDataBinding {
  public DialogSubscribeAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
