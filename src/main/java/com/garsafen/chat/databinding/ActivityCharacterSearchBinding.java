/*
 * Exposes the nine views of R.layout.activity_character_search as public final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Both
 * factories go through ViewDataBinding with the default binding component. The concrete subclass
 * is what finds the views. This class only stores what its constructor receives, so each field is
 * set once and never reassigned.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoWrapLayout;
import com.garsafen.chat.view.EmptyView;

/**
 * Base binding for R.layout.activity_character_search.
 */
public abstract class ActivityCharacterSearchBinding extends ViewDataBinding {
  @NonNull
  public final AutoWrapLayout autoWrapRecommend;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchResultContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHotTitle;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSearch;

  /**
   * The views arrive already found by the subclass, in the order of its bindings array.
   * _localFieldCount sizes the base class's tracking of observable fields, and the subclass passes
   * 0.
   */
  public ActivityCharacterSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoWrapLayout autoWrapRecommend, EmptyView emptyView, EditText etSearch, FrameLayout flSearchResultContainer, ImageView ivBack, ImageView ivHotTitle, RecyclerView rvHot, TextView tvRecommendTitle, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoWrapRecommend = autoWrapRecommend;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.flSearchResultContainer = flSearchResultContainer;
    this.ivBack = ivBack;
    this.ivHotTitle = ivHotTitle;
    this.rvHot = rvHot;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSearch = tvSearch;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityCharacterSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCharacterSearchBinding>inflateInternal(inflater, R.layout.activity_character_search, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the XML root's layout parameters are not resolved and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ActivityCharacterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCharacterSearchBinding bind(@NonNull View view) {
    return (ActivityCharacterSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_character_search);
  }
}
