/*
 * Base type for R.layout.activity_custom_character_info_confirm with no view fields; callers reach
 * the layout only through the root that ViewDataBinding keeps.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_custom_character_info_confirm.
 */
public abstract class ActivityCustomCharacterInfoConfirmBinding extends ViewDataBinding {
  public ActivityCustomCharacterInfoConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
