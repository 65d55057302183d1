/*
 * Exposes the four views of the about screen that have ids as final fields. inflate and bind
 * create the binding from the layout or from a view already inflated. The layout declares no
 * variables, so the binding only hands out views.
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
 * Base binding for R.layout.activity_about.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * The subclass passes in views it has already found; the fields never change after construction.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivLogo, TextView tvAppName, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both inflate overloads end here. The binding is always tied to activity_about and the
    // default binding component.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root params are not resolved against a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return (ActivityAboutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about);
  }
}
