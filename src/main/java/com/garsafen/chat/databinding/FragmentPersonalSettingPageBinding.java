/*
 * Base binding for a layout with no id-bound views or variables. The constructor only forwards the
 * component, root and field count.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_personal_setting_page.
 */
public abstract class FragmentPersonalSettingPageBinding extends ViewDataBinding {
  public FragmentPersonalSettingPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
