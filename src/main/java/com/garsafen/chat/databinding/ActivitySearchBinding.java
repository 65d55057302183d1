/*
 * Empty binding for activity_search, with no view fields or variables.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Forwards the arguments to ViewDataBinding and keeps no state of its own.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
