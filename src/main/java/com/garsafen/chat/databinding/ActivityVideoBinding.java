/*
 * Carries no view fields; its constructor just forwards component, root and observed-field count
 * to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_video.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
