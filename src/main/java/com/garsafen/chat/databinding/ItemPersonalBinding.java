/*
 * Gives typed access to the eleven id-bearing views of a personal item row: the avatar and its
 * background view, heart, rank, status, top and VIP label images, a RatingStarView, the container,
 * and the name and use-count texts. The layout has no variables, so callers set content on these
 * views directly. The static inflate and bind methods create or attach the binding through the
 * default component.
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
import com.garsafen.chat.view.RatingStarView;

/**
 * Base binding for R.layout.item_personal.
 */
public abstract class ItemPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTopLabel;

  @NonNull
  public final ImageView ivVipLabel;

  /**
   * A custom view type; the concrete binding casts the mapped view to it, so the layout must
   * declare that class for rating_star.
   */
  @NonNull
  public final RatingStarView ratingStar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUseCount;

  /**
   * Declared as a plain View, so only View methods are available on it here.
   */
  @NonNull
  public final View vwAvatarBg;

  public ItemPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivHeart, ImageView ivRankNum, ImageView ivStatus, ImageView ivTopLabel, ImageView ivVipLabel, RatingStarView ratingStar, RelativeLayout rlContainer, TextView tvName, TextView tvUseCount, View vwAvatarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivHeart = ivHeart;
    this.ivRankNum = ivRankNum;
    this.ivStatus = ivStatus;
    this.ivTopLabel = ivTopLabel;
    this.ivVipLabel = ivVipLabel;
    this.ratingStar = ratingStar;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
    this.tvUseCount = tvUseCount;
    this.vwAvatarBg = vwAvatarBg;
  }

  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemPersonalBinding>inflateInternal(inflater, R.layout.item_personal, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this for a view already inflated from item_personal.
   */
  public static ItemPersonalBinding bind(@NonNull View view) {
    return (ItemPersonalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_personal);
  }
}
