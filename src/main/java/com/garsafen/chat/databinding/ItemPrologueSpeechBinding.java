/*
 * Base type for item_prologue_speech, which has no id-bearing views and no variables; it only
 * forwards its constructor arguments.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_prologue_speech.
 */
public abstract class ItemPrologueSpeechBinding extends ViewDataBinding {
  public ItemPrologueSpeechBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
