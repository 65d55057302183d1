package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_guide_set_trait.
 */
public abstract class FragmentGuideSetTraitBinding extends ViewDataBinding {
  public FragmentGuideSetTraitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
