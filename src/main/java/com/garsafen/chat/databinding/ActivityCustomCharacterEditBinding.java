/*
 * Holds the eight views of R.layout.activity_custom_character_edit as public final fields, among
 * them two RecyclerViews and two RelativeLayouts. It also provides static factories that inflate
 * the layout or bind an existing view of it. The factories route through ViewDataBinding with the
 * default component. View lookup happens in the concrete subclass, which hands the views to this
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_custom_character_edit.
 */
public abstract class ActivityCustomCharacterEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvTrait;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views exactly as passed. rlEdit and rlNickName are both RelativeLayouts, so
   * swapping those two arguments would compile yet bind the wrong views.
   */
  public ActivityCustomCharacterEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RelativeLayout rlEdit, RelativeLayout rlNickName, RecyclerView rvCategory, RecyclerView rvTrait, TextView tvDesc, TextView tvGenerate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlEdit = rlEdit;
    this.rlNickName = rlNickName;
    this.rvCategory = rvCategory;
    this.rvTrait = rvTrait;
    this.tvDesc = tvDesc;
    this.tvGenerate = tvGenerate;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the inflated root to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityCustomCharacterEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCustomCharacterEditBinding>inflateInternal(inflater, R.layout.activity_custom_character_edit, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityCustomCharacterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reuses a hierarchy already inflated from this layout rather than inflating again.
   */
  public static ActivityCustomCharacterEditBinding bind(@NonNull View view) {
    return (ActivityCustomCharacterEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_custom_character_edit);
  }
}
