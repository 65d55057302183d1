/*
 * Holds typed references to the icon, container and title views of a feature tab row. It also
 * offers static factories that either inflate the layout or bind an existing view. Both paths use
 * the default DataBindingComponent. The object they return is the concrete subclass, which finds
 * the three views and hands them to this constructor.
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
 * Base binding for R.layout.item_subscribe_feature_tab.
 */
public abstract class ItemSubscribeFeatureTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as the subclass passes them; the argument order must match the
   * subclass's casts of bindings slots 1 to 3.
   */
  public ItemSubscribeFeatureTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout llContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSubscribeFeatureTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSubscribeFeatureTabBinding>inflateInternal(inflater, R.layout.item_subscribe_feature_tab, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscribeFeatureTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a binding whose root is not attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemSubscribeFeatureTabBinding bind(@NonNull View view) {
    // Expects the root of an already inflated feature tab layout; the cast relies on the layout id
    // passed alongside it.
    return (ItemSubscribeFeatureTabBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_subscribe_feature_tab);
  }
}
