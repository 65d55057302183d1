/*
 * Empty binding for activity_screen_shot_demo: it exposes no views and no variables.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_screen_shot_demo.
 */
public abstract class ActivityScreenShotDemoBinding extends ViewDataBinding {
  /**
   * Passes the local field count through without storing any views.
   */
  public ActivityScreenShotDemoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
