/*
 * Holds typed references to the avatar frame, avatar image and name text of one item layout, and
 * exposes static helpers that create or attach the concrete binding for that layout. Both inflate
 * methods go through inflateInternal with the default binding component, and bind wraps a view
 * that was already inflated.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.item_home_hot_character.
 */
public abstract class ItemHomeHotCharacterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCtName;

  public ItemHomeHotCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAvatar, ImageView ivAvatar, TextView tvCtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.tvCtName = tvCtName;
  }

  /**
   * Inflates the layout with root as the parent, attaching only when attachToRoot is true, and
   * returns the binding whose view fields point into the new hierarchy.
   */
  @NonNull
  public static ItemHomeHotCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemHomeHotCharacterBinding>inflateInternal(inflater, R.layout.item_home_hot_character, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeHotCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects the root view of item_home_hot_character; the returned binding is cast to this type.
   */
  public static ItemHomeHotCharacterBinding bind(@NonNull View view) {
    return (ItemHomeHotCharacterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_hot_character);
  }
}
