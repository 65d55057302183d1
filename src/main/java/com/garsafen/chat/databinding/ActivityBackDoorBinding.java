/*
 * Base of the binding for activity_back_door. It declares no view fields and no variables, so
 * callers get only the root and the ViewDataBinding methods.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_back_door.
 */
public abstract class ActivityBackDoorBinding extends ViewDataBinding {
  public ActivityBackDoorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
