/*
 * Exposes the image, like icon, browse and like counters and title of a tutorial item as typed
 * fields, plus two nullable Boolean variables, isRecommend and isVideo. The setters are abstract
 * so that the concrete class can mark its own dirty bits and schedule a rebind, while the getters
 * return the stored values directly. Instances come from inflate or bind, both using the default
 * binding component.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.item_new_tutorials.
 */
public abstract class ItemNewTutorialsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvBrowseCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setIsRecommend; null is allowed and is bound as false.
   */
  @Bindable
  protected Boolean mIsRecommend;

  @Bindable
  protected Boolean mIsVideo;

  public ItemNewTutorialsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, ImageView ivLike, TextView tvBrowseCount, TextView tvLikeCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivLike = ivLike;
    this.tvBrowseCount = tvBrowseCount;
    this.tvLikeCount = tvLikeCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind, so callers should use
   * this setter rather than writing the field.
   */
  public abstract void setIsRecommend(@Nullable Boolean isRecommend);

  @Nullable
  public Boolean getIsRecommend() {
    return mIsRecommend;
  }

  public abstract void setIsVideo(@Nullable Boolean isVideo);

  @Nullable
  public Boolean getIsVideo() {
    return mIsVideo;
  }

  @NonNull
  public static ItemNewTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemNewTutorialsBinding>inflateInternal(inflater, R.layout.item_new_tutorials, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNewTutorialsBinding bind(@NonNull View view) {
    return (ItemNewTutorialsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_new_tutorials);
  }
}
