/*
 * Declares the typed handle for the fragment_personal_setting layout. Nine public final fields
 * expose its views, and no variables are declared, so nothing in it is bound from data. Instances
 * come through the static inflate and bind methods, which pass the layout id and the default
 * binding component to ViewDataBinding. The subclass fills the fields once through the
 * constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garsafen.chat.R;
import com.garsafen.chat.view.EmptyView;
import com.garsafen.chat.view.HorizontalScrollAutoWrapLayout;

public abstract class FragmentPersonalSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HorizontalScrollAutoWrapLayout hswAutoLayout;

  @NonNull
  public final AppCompatImageView ivCtRank;

  @NonNull
  public final AppCompatImageView ivCustomEntrance;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RoundedTextView tvSearchBg;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Stores the views exactly as passed. Three parameters share the type AppCompatImageView, so
   * swapping them would compile but wire the wrong image views.
   */
  public FragmentPersonalSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, EmptyView emptyView,
      HorizontalScrollAutoWrapLayout hswAutoLayout, AppCompatImageView ivCtRank,
      AppCompatImageView ivCustomEntrance, AppCompatImageView ivTopBg, RoundedTextView tvSearchBg,
      ViewPager2 viewPage) {
    // _localFieldCount is the number of observable fields tracked; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyView = emptyView;
    this.hswAutoLayout = hswAutoLayout;
    this.ivCtRank = ivCtRank;
    this.ivCustomEntrance = ivCustomEntrance;
    this.ivTopBg = ivTopBg;
    this.tvSearchBg = tvSearchBg;
    this.viewPage = viewPage;
  }

  /**
   * With attachToParent true the root is added to parent; with false it stays detached but is
   * sized with parent's layout params.
   */
  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_personal_setting and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentPersonalSettingBinding>inflateInternal(inflater, R.layout.fragment_personal_setting, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalSettingBinding>inflateInternal(inflater, R.layout.fragment_personal_setting, null, false, component);
  }

  /**
   * view must be the root of a fragment_personal_setting layout. The cast in the overload below
   * assumes the binding for that layout id is of this class.
   */
  public static FragmentPersonalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonalSettingBinding)bind(component, view, R.layout.fragment_personal_setting);
  }
}
