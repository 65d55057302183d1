/*
 * Base binding for the article bottom VIP shadow include. It has no id-bound views or variables,
 * so the constructor only forwards its arguments to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.include_article_bottom_vip_shadow.
 */
public abstract class IncludeArticleBottomVipShadowBinding extends ViewDataBinding {
  public IncludeArticleBottomVipShadowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
