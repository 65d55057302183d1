/*
 * Exposes the eight id-bound views of the prologue layout as public final fields: an empty-state
 * view, five top images and two lists. Static factories either inflate R.layout.fragment_prologue
 * or bind a view already inflated from it, always with the default component. The concrete
 * subclass resolves the views and passes them to the constructor.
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
import com.garsafen.chat.view.EmptyView;

/**
 * Base binding for R.layout.fragment_prologue.
 */
public abstract class FragmentPrologueBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final ImageView ivTop4;

  @NonNull
  public final ImageView ivTop5;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvTail;

  /**
   * Parameter order must match the casts in the subclass. The five ImageView parameters share a
   * type, so a swap would compile and put the wrong view in a field.
   */
  public FragmentPrologueBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, ImageView ivTop1, ImageView ivTop2, ImageView ivTop3, ImageView ivTop4, ImageView ivTop5, RecyclerView rvHot, RecyclerView rvTail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.ivTop4 = ivTop4;
    this.ivTop5 = ivTop5;
    this.rvHot = rvHot;
    this.rvTail = rvTail;
  }

  @NonNull
  public static FragmentPrologueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentPrologueBinding>inflateInternal(inflater, R.layout.fragment_prologue, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrologueBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because there is no parent and attachToRoot is false.
    return inflate(inflater, null, false);
  }

  public static FragmentPrologueBinding bind(@NonNull View view) {
    return (FragmentPrologueBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_prologue);
  }
}
