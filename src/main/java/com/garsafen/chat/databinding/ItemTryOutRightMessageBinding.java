/*
 * Holds the two views of the item_try_out_right_message layout, an avatar image and a message
 * text, and gives the ways to get a binding for it: inflate builds a fresh view tree, while bind
 * wraps one that is already inflated. Both use the default binding component, and the concrete
 * subclass fills the two final fields through this constructor.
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
 * Base binding for R.layout.item_try_out_right_message.
 */
public abstract class ItemTryOutRightMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserMessage;

  public ItemTryOutRightMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserAvatar, TextView tvUserMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserMessage = tvUserMessage;
  }

  @NonNull
  public static ItemTryOutRightMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemTryOutRightMessageBinding>inflateInternal(inflater, R.layout.item_try_out_right_message, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTryOutRightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new view detached and drops any layout parameters that
    // depend on a parent.
    return inflate(inflater, null, false);
  }

  public static ItemTryOutRightMessageBinding bind(@NonNull View view) {
    return (ItemTryOutRightMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_try_out_right_message);
  }
}
