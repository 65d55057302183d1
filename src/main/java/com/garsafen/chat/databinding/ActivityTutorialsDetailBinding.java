/*
 * Holds no view fields; the constructor only forwards the component, root view and observed-field
 * count to ViewDataBinding, so callers get just the root.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_tutorials_detail.
 */
public abstract class ActivityTutorialsDetailBinding extends ViewDataBinding {
  public ActivityTutorialsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
