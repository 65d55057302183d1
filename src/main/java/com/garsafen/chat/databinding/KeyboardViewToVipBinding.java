/*
 * Declares no views or variables; a binding for keyboard_view_to_vip is only the ViewDataBinding
 * base over that layout's root.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.keyboard_view_to_vip.
 */
public abstract class KeyboardViewToVipBinding extends ViewDataBinding {
  public KeyboardViewToVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
