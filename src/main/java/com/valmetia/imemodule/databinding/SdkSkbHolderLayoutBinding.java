/*
 * Binds the holder layout's root LinearLayout and its one ImageView into typed fields. Both
 * inflate overloads end in bind, which is also the entry point for a view that is already
 * inflated. bind checks the required child, so every instance holds a non-null ivHolder and a root
 * that is a LinearLayout.
 */
package com.valmetia.imemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmetia.imemodule.R;

/**
 * Typed access to the sdk_skb_holder_layout layout: a side holder beside the key area, included
 * left and right in sdk_skb_container.
 */
public final class SdkSkbHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHolder;

  private SdkSkbHolderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHolder) {
    this.rootView = rootView;
    this.ivHolder = ivHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkSkbHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkSkbHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout's own root view is returned. The
    // parent, when given, only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.sdk_skb_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkSkbHolderLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.iv_holder;
    ImageView ivHolder = ViewBindings.findChildViewById(rootView, id);
    // A layout without iv_holder fails here at bind time, naming the missing resource, rather than
    // later at first use.
    if (ivHolder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new SdkSkbHolderLayoutBinding((LinearLayout) rootView, ivHolder);
  }
}
