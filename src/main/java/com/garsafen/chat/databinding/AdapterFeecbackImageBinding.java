/*
 * Declares the binding for the image item layout: one ImageView exposed as a final field, plus
 * factories that inflate R.layout.adapter_feecback_image or wrap a view already inflated from it.
 * Both factories use the default binding component.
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

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.adapter_feecback_image.
 */
public abstract class AdapterFeecbackImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * ivImg is set once from the slot the subclass found by id.
   */
  public AdapterFeecbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  @NonNull
  public static AdapterFeecbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AdapterFeecbackImageBinding>inflateInternal(inflater, R.layout.adapter_feecback_image, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterFeecbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; when a parent is needed for layout parameters, use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  public static AdapterFeecbackImageBinding bind(@NonNull View view) {
    // Wraps an existing view; the layout id tells the runtime which binding to create.
    return (AdapterFeecbackImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_feecback_image);
  }
}
