/*
 * Carries no views or variables, so the tab_custom_keyboard_prologue binding is only a
 * ViewDataBinding whose constructor passes its arguments up.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.tab_custom_keyboard_prologue.
 */
public abstract class TabCustomKeyboardPrologueBinding extends ViewDataBinding {
  public TabCustomKeyboardPrologueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
