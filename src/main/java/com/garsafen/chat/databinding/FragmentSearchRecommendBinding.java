/*
 * Base binding for the search recommendation layout, which has no id-bound views or variables. The
 * constructor only forwards its arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_search_recommend.
 */
public abstract class FragmentSearchRecommendBinding extends ViewDataBinding {
  public FragmentSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
