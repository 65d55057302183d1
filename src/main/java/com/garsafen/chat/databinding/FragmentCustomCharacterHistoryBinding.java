/*
 * Base type for the fragment_custom_character_history binding that exposes no view fields and only
 * forwards its constructor arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_custom_character_history.
 */
public abstract class FragmentCustomCharacterHistoryBinding extends ViewDataBinding {
  public FragmentCustomCharacterHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
