/*
 * Declares no views or variables, so the keyboard_view_setting_emoticon binding gives callers
 * nothing beyond ViewDataBinding and the root view.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.keyboard_view_setting_emoticon.
 */
public abstract class KeyboardViewSettingEmoticonBinding extends ViewDataBinding {
  public KeyboardViewSettingEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
