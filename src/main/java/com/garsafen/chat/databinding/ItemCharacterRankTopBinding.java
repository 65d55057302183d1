/*
 * Abstract binding for item_character_rank_top that holds seven views from the layout as public
 * final fields and declares no bindable variables. Callers get it from inflate, which builds the
 * layout with the default DataBindingComponent, or from bind, which wraps a view that is already
 * inflated. The subclass constructor supplies the views in the order of the parameters.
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
 * Base binding for R.layout.item_character_rank_top.
 */
public abstract class ItemCharacterRankTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddStatus;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAvatarBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCount;

  /**
   * Stores each view as given; the subclass passes them from bindings slots 1 through 7 in this
   * parameter order.
   */
  public ItemCharacterRankTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddStatus, ImageView ivAvatar, ImageView ivBadge, ImageView ivBg, TextView tvAvatarBg, TextView tvTitle, TextView tvUseCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddStatus = ivAddStatus;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivBg = ivBg;
    this.tvAvatarBg = tvAvatarBg;
    this.tvTitle = tvTitle;
    this.tvUseCount = tvUseCount;
  }

  @NonNull
  public static ItemCharacterRankTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemCharacterRankTopBinding>inflateInternal(inflater, R.layout.item_character_rank_top, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCharacterRankTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up the binding for the given view using the item_character_rank_top layout id and the
   * default component, then casts it to this type.
   */
  public static ItemCharacterRankTopBinding bind(@NonNull View view) {
    return (ItemCharacterRankTopBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_character_rank_top);
  }
}
