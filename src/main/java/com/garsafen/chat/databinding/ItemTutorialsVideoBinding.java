/*
 * A ViewDataBinding for item_tutorials_video that declares no view fields, so only the root view
 * is reachable through it.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_tutorials_video.
 */
public abstract class ItemTutorialsVideoBinding extends ViewDataBinding {
  public ItemTutorialsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
