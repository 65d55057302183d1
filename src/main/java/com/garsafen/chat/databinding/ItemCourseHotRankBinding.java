/*
 * Abstract binding for item_course_hot_rank that exposes no views or variables and only forwards
 * to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_course_hot_rank.
 */
public abstract class ItemCourseHotRankBinding extends ViewDataBinding {
  public ItemCourseHotRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
