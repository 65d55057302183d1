package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_mine_like_collect.
 */
public abstract class ActivityMineLikeCollectBinding extends ViewDataBinding {
  public ActivityMineLikeCollectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
