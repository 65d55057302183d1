/*
 * Exposes ivBack and rvEmoticon from R.layout.activity_emoticon_del and offers static factories to
 * inflate that layout or bind an existing view of it. The factories go through ViewDataBinding
 * with the default component. The concrete subclass supplies the views found in the hierarchy.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_emoticon_del.
 */
public abstract class ActivityEmoticonDelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvEmoticon;

  public ActivityEmoticonDelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvEmoticon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvEmoticon = rvEmoticon;
  }

  /**
   * attachToRoot decides whether the new root is added to root or only given root's layout
   * parameters.
   */
  @NonNull
  public static ActivityEmoticonDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityEmoticonDelBinding>inflateInternal(inflater, R.layout.activity_emoticon_del, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmoticonDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view inflated elsewhere from this layout instead of inflating a new one.
   */
  public static ActivityEmoticonDelBinding bind(@NonNull View view) {
    return (ActivityEmoticonDelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_emoticon_del);
  }
}
