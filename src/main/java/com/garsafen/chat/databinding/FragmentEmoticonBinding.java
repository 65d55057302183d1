/*
 * Holds typed references to the back button, the RecyclerView and a text view of the
 * fragment_emoticon layout, and offers static ways to create the binding. Both inflate overloads
 * end in inflateInternal with the default binding component, while bind wraps a view already
 * inflated from this layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.fragment_emoticon.
 */
public abstract class FragmentEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvEmoticon;

  @NonNull
  public final TextView tvManager;

  /**
   * Each view field is final and assigned only here; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public FragmentEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvEmoticon, TextView tvManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvEmoticon = rvEmoticon;
    this.tvManager = tvManager;
  }

  @NonNull
  public static FragmentEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so no custom component can be supplied through this
    // path.
    return ViewDataBinding.<FragmentEmoticonBinding>inflateInternal(inflater, R.layout.fragment_emoticon, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static FragmentEmoticonBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from fragment_emoticon.
    return (FragmentEmoticonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emoticon);
  }
}
