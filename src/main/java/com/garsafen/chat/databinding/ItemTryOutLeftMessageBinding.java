/*
 * Abstract binding for a left-side try-out message row. It exposes the avatar image, tips
 * container, prompt text and title text views as final fields. The concrete subclass finds these
 * views and passes them to the constructor. The static factories inflate the layout or bind an
 * existing view through the default DataBindingComponent and return that subclass.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.item_try_out_left_message.
 */
public abstract class ItemTryOutLeftMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAiAvatar;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvMessagePrompt;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the subclass's casts of bindings slots 1 to 4, from ivAiAvatar
   * through tvTitle.
   */
  public ItemTryOutLeftMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAiAvatar, LinearLayout llTips, TextView tvMessagePrompt, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAiAvatar = ivAiAvatar;
    this.llTips = llTips;
    this.tvMessagePrompt = tvMessagePrompt;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTryOutLeftMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemTryOutLeftMessageBinding>inflateInternal(inflater, R.layout.item_try_out_left_message, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTryOutLeftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return inflate(inflater, null, false);
  }

  public static ItemTryOutLeftMessageBinding bind(@NonNull View view) {
    // Expects the root of an already inflated message layout; the cast relies on the layout id
    // passed in.
    return (ItemTryOutLeftMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_try_out_left_message);
  }
}
