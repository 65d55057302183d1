/*
 * Base binding for a layout with no referenced views, holding only what ViewDataBinding itself
 * keeps.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_input_method_choice.
 */
public abstract class ActivityInputMethodChoiceBinding extends ViewDataBinding {
  public ActivityInputMethodChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
