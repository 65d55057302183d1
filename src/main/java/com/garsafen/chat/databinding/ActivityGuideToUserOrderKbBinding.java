package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_guide_to_user_order_kb.
 */
public abstract class ActivityGuideToUserOrderKbBinding extends ViewDataBinding {
  public ActivityGuideToUserOrderKbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
