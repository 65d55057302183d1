/*
 * Abstract binding for item_character_rank that declares no views or variables and forwards its
 * arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_character_rank.
 */
public abstract class ItemCharacterRankBinding extends ViewDataBinding {
  public ItemCharacterRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
