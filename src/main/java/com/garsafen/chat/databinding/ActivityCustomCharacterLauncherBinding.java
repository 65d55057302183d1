package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_custom_character_launcher.
 */
public abstract class ActivityCustomCharacterLauncherBinding extends ViewDataBinding {
  public ActivityCustomCharacterLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
