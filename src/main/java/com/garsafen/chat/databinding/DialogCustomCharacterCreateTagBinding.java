/*
 * Holds no view references or variables, so subclasses get nothing beyond ViewDataBinding's own
 * behaviour and the constructor's forwarded arguments.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_custom_character_create_tag.
 */
public abstract class DialogCustomCharacterCreateTagBinding extends ViewDataBinding {
  public DialogCustomCharacterCreateTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
