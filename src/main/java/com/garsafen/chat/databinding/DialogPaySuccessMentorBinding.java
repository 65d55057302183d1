/*
 * Carries no views or bindable variables; construction forwards the component, root view and local
 * field count unchanged to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_pay_success_mentor.
 */
public abstract class DialogPaySuccessMentorBinding extends ViewDataBinding {
  public DialogPaySuccessMentorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
