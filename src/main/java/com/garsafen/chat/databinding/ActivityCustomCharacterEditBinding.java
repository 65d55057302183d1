package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_custom_character_edit.
 */
public abstract class ActivityCustomCharacterEditBinding extends ViewDataBinding {
  public ActivityCustomCharacterEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
