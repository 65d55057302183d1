/*
 * Exposes no views beyond the root; the constructor hands component, root and observed-field count
 * straight to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_tyro_tutorials.
 */
public abstract class ActivityTyroTutorialsBinding extends ViewDataBinding {
  public ActivityTyroTutorialsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
