/*
 * Gives typed access to four views of R.layout.activity_custom_character_launcher: two ImageViews,
 * a RelativeLayout and a TextView. Static factories either inflate the layout or bind a view
 * inflated elsewhere, both through ViewDataBinding and the default component. The concrete
 * subclass finds the views and passes them to the constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_custom_character_launcher.
 */
public abstract class ActivityCustomCharacterLauncherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final RelativeLayout rlStartCustom;

  @NonNull
  public final TextView tvHistory;

  /**
   * ivBack and ivLauncher share a type, so only the argument order keeps them apart.
   */
  public ActivityCustomCharacterLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivLauncher, RelativeLayout rlStartCustom, TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLauncher = ivLauncher;
    this.rlStartCustom = rlStartCustom;
    this.tvHistory = tvHistory;
  }

  /**
   * Returns a binding whose root is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityCustomCharacterLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCustomCharacterLauncherBinding>inflateInternal(inflater, R.layout.activity_custom_character_launcher, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the root's XML layout parameters are dropped until the caller attaches it.
   */
  @NonNull
  public static ActivityCustomCharacterLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCustomCharacterLauncherBinding bind(@NonNull View view) {
    return (ActivityCustomCharacterLauncherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_custom_character_launcher);
  }
}
