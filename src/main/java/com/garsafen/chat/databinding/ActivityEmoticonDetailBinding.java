/*
 * Exposes five views of R.layout.activity_emoticon_detail as public final fields, among them two
 * ImageViews and two TextViews. Static factories inflate the layout or bind a view already
 * inflated from it. Both routes use ViewDataBinding with the default component. The concrete
 * subclass finds the views and hands them to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_emoticon_detail.
 */
public abstract class ActivityEmoticonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rvEmoticon;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  /**
   * ivBack and ivCover share a type, as do tvAdd and tvName, so only the argument order keeps each
   * pair apart.
   */
  public ActivityEmoticonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivCover, RecyclerView rvEmoticon, TextView tvAdd, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.rvEmoticon = rvEmoticon;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityEmoticonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityEmoticonDetailBinding>inflateInternal(inflater, R.layout.activity_emoticon_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, leaving the caller to place getRoot().
   */
  @NonNull
  public static ActivityEmoticonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEmoticonDetailBinding bind(@NonNull View view) {
    return (ActivityEmoticonDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_emoticon_detail);
  }
}
