/*
 * Adds no view fields or variables to ViewDataBinding; its constructor forwards the binding
 * component, root and field count as given.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_screen_shot_tips.
 */
public abstract class DialogScreenShotTipsBinding extends ViewDataBinding {
  public DialogScreenShotTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
