/*
 * Holds the rank screen's four views that have ids, the EmptyView, ivBack, llTop and the
 * RecyclerView rvRank, as final fields. inflate and bind tie the binding to
 * activity_character_rank. The layout declares no variables, so the screen's code fills the list
 * and the empty view itself.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.EmptyView;

/**
 * Base binding for R.layout.activity_character_rank.
 */
public abstract class ActivityCharacterRankBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RecyclerView rvRank;

  /**
   * The fields are set from constructor parameters that the subclass passes in slot order, so the
   * parameter order must stay matched to it.
   */
  public ActivityCharacterRankBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, ImageView ivBack, RelativeLayout llTop, RecyclerView rvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.rvRank = rvRank;
  }

  @NonNull
  public static ActivityCharacterRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCharacterRankBinding>inflateInternal(inflater, R.layout.activity_character_rank, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCharacterRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not resolved against a
    // parent; the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCharacterRankBinding bind(@NonNull View view) {
    // Used when the view already exists instead of inflating a new one; the layout id tells the
    // lookup which binding to build.
    return (ActivityCharacterRankBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_character_rank);
  }
}
