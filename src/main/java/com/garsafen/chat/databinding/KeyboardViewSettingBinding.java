/*
 * A bare ViewDataBinding for keyboard_view_setting, with no view fields and no variables; the
 * constructor only passes its arguments up.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.keyboard_view_setting.
 */
public abstract class KeyboardViewSettingBinding extends ViewDataBinding {
  public KeyboardViewSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
