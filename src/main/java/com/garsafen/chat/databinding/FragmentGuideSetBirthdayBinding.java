package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_guide_set_birthday.
 */
public abstract class FragmentGuideSetBirthdayBinding extends ViewDataBinding {
  public FragmentGuideSetBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
