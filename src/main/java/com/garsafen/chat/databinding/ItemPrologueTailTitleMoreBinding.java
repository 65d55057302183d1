/*
 * Base type for item_prologue_tail_title_more, which exposes no views by id and no variables; it
 * only forwards its constructor arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_prologue_tail_title_more.
 */
public abstract class ItemPrologueTailTitleMoreBinding extends ViewDataBinding {
  public ItemPrologueTailTitleMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
