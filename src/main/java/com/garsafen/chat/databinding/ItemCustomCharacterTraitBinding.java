/*
 * Abstract binding for item_custom_character_trait that holds no views or variables and passes its
 * arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_custom_character_trait.
 */
public abstract class ItemCustomCharacterTraitBinding extends ViewDataBinding {
  public ItemCustomCharacterTraitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
