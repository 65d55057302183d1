/*
 * Declares no views or variables; a binding for keyboard_view_screen_shot_tab is a ViewDataBinding
 * over the root with no extra fields.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.keyboard_view_screen_shot_tab.
 */
public abstract class KeyboardViewScreenShotTabBinding extends ViewDataBinding {
  public KeyboardViewScreenShotTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
