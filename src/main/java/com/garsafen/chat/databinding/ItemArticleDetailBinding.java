/*
 * Abstract binding for item_article_detail with no view fields or variables; it only passes its
 * arguments on to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_article_detail.
 */
public abstract class ItemArticleDetailBinding extends ViewDataBinding {
  public ItemArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
