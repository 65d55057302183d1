/*
 * Abstract binding for item_character_search_hot with no view fields or variables; the constructor
 * only delegates to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_character_search_hot.
 */
public abstract class ItemCharacterSearchHotBinding extends ViewDataBinding {
  public ItemCharacterSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
