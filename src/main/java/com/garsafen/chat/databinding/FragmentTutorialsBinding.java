/*
 * Base binding for the tutorials layout. With no id-bound views or variables, the constructor only
 * forwards its arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_tutorials.
 */
public abstract class FragmentTutorialsBinding extends ViewDataBinding {
  public FragmentTutorialsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
