/*
 * Base type for the fragment_course_page binding that has no view fields and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_course_page.
 */
public abstract class FragmentCoursePageBinding extends ViewDataBinding {
  public FragmentCoursePageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
