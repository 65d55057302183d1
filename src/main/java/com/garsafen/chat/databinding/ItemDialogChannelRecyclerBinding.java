/*
 * Abstract binding for item_dialog_channel_recycler that exposes three views and a bindable name
 * string. setName is left to the subclass, which also triggers the rebind, while getName just
 * returns the stored value. inflate and bind resolve the layout with the default
 * DataBindingComponent.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.item_dialog_channel_recycler.
 */
public abstract class ItemDialogChannelRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeleteAdd;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvName;

  /**
   * Last value given to setName. It stays null until set, and null is handed unchanged to
   * TextViewBindingAdapter.setText.
   */
  @Bindable
  protected String mName;

  public ItemDialogChannelRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDeleteAdd, RelativeLayout rlTag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteAdd = ivDeleteAdd;
    this.rlTag = rlTag;
    this.tvName = tvName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemDialogChannelRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemDialogChannelRecyclerBinding>inflateInternal(inflater, R.layout.item_dialog_channel_recycler, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogChannelRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached from any parent, so the caller must add the root view where it
    // is needed.
    return inflate(inflater, null, false);
  }

  public static ItemDialogChannelRecyclerBinding bind(@NonNull View view) {
    // Reuses a view that is already inflated instead of inflating, tying it to the
    // item_dialog_channel_recycler layout id.
    return (ItemDialogChannelRecyclerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dialog_channel_recycler);
  }
}
