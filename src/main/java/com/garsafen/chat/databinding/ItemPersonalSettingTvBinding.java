/*
 * Base type for item_personal_setting_tv, which has no views exposed by id and no variables; it
 * only forwards its arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_personal_setting_tv.
 */
public abstract class ItemPersonalSettingTvBinding extends ViewDataBinding {
  public ItemPersonalSettingTvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
