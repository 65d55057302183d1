/*
 * Declares the splash layout's binding: two id-bearing views exposed as final fields, and static
 * factories that either inflate R.layout.activity_splash or attach to a view already inflated from
 * it. Both factory paths end in the data-binding runtime with the default component, which returns
 * the concrete binding for that layout.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_splash.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  /**
   * Fields are assigned once here from slots filled by the subclass's tree walk; _localFieldCount
   * is the number of observed fields.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is not attached anywhere; the caller must add
    // getRoot() to its own hierarchy.
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // Reuses an existing view instead of inflating; the layout id tells the runtime which binding
    // to build.
    return (ActivitySplashBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
  }
}
