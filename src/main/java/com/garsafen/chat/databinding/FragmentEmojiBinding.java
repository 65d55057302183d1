/*
 * Holds typed references to the tab row, the ViewPager2 and a plain label view of the
 * fragment_emoji layout. The static inflate overloads and bind all use the default binding
 * component, and the one-argument inflate neither uses a parent nor attaches the view.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.fragment_emoji.
 */
public abstract class FragmentEmojiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ViewPager2 vpEmoji;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vwTabLabel;

  /**
   * The three fields are final and set only here, from views the subclass has already found.
   */
  public FragmentEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTab, ViewPager2 vpEmoji, View vwTabLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab = llTab;
    this.vpEmoji = vpEmoji;
    this.vwTabLabel = vwTabLabel;
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentEmojiBinding>inflateInternal(inflater, R.layout.fragment_emoji, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves adding the root view to the caller.
    return inflate(inflater, null, false);
  }

  public static FragmentEmojiBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_emoji.
    return (FragmentEmojiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_emoji);
  }
}
