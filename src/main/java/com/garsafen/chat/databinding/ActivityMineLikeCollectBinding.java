/*
 * Gives typed access to the four views of the activity_mine_like_collect layout: an empty-state
 * view, a back image, a list, and a title. The static inflate and bind methods produce a binding
 * through the default component. The subclass locates each view and passes it to the constructor,
 * so every field is set once and then stays fixed.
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
import com.garsafen.chat.view.EmptyView;

/**
 * Base binding for R.layout.activity_mine_like_collect.
 */
public abstract class ActivityMineLikeCollectBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views already found by the subclass in a fixed order: empty view, back image, list,
   * title. A change to this order has to be matched in the subclass's casts.
   */
  public ActivityMineLikeCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, ImageView ivBack, RecyclerView recycleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMineLikeCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns whichever binding is registered for the activity_mine_like_collect layout id, typed
    // here as this class.
    return ViewDataBinding.<ActivityMineLikeCollectBinding>inflateInternal(inflater, R.layout.activity_mine_like_collect, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineLikeCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The caller places the returned root view.
    return inflate(inflater, null, false);
  }

  public static ActivityMineLikeCollectBinding bind(@NonNull View view) {
    // Works only on the root view of this layout, because the binding is looked up by this layout
    // id.
    return (ActivityMineLikeCollectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mine_like_collect);
  }
}
