/*
 * Abstract base binding for a layout with no variables and no id views; it only passes its
 * arguments on to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_subscribe_comment.
 */
public abstract class ItemSubscribeCommentBinding extends ViewDataBinding {
  public ItemSubscribeCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
