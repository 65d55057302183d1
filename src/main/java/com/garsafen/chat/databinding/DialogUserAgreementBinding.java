/*
 * Base type for the dialog_user_agreement binding that exposes no view fields and only forwards
 * its constructor arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_user_agreement.
 */
public abstract class DialogUserAgreementBinding extends ViewDataBinding {
  public DialogUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
