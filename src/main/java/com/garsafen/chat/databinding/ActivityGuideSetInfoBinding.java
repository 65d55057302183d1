/*
 * Holds typed references to seven views of the activity_guide_set_info layout, among them a
 * FrameLayout, a ViewPager and four TextViews. The two inflate overloads build the tree through
 * ViewDataBinding.inflateInternal with the default component, and bind wraps a view already
 * inflated from this layout; either way a concrete subclass looks the views up and passes them in.
 * The constructor only assigns the final fields, so each reference stays tied to the tree the
 * binding came from.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_guide_set_info.
 */
public abstract class ActivityGuideSetInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final ViewPager viewpager;

  /**
   * tvIndicator, tvNext, tvSkip and tvToLogin share one type, so the subclass must pass them in
   * this order; any swap compiles but binds the wrong text views.
   */
  public ActivityGuideSetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLoading, ImageView ivBack, TextView tvIndicator, TextView tvNext, TextView tvSkip, TextView tvToLogin, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLoading = frameLoading;
    this.ivBack = ivBack;
    this.tvIndicator = tvIndicator;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvToLogin = tvToLogin;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityGuideSetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id chooses the concrete binding class, while root and attachToRoot have their
    // usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityGuideSetInfoBinding>inflateInternal(inflater, R.layout.activity_guide_set_info, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideSetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root in a
    // window or container.
    return inflate(inflater, null, false);
  }

  public static ActivityGuideSetInfoBinding bind(@NonNull View view) {
    // This only succeeds for a view inflated from activity_guide_set_info, since that id is what
    // picks the class the result is cast to.
    return (ActivityGuideSetInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide_set_info);
  }
}
