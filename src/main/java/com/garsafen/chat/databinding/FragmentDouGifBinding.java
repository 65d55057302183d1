/*
 * Base type for the fragment_dou_gif binding that exposes no view fields and only forwards its
 * constructor arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_dou_gif.
 */
public abstract class FragmentDouGifBinding extends ViewDataBinding {
  public FragmentDouGifBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
