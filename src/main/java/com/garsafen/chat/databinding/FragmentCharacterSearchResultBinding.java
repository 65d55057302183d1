/*
 * Holds the single RecyclerView of the fragment_character_search_result layout and offers static
 * ways to create the binding. Both inflate overloads end in inflateInternal with the default
 * component; bind wraps a view already inflated from this layout.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.fragment_character_search_result.
 */
public abstract class FragmentCharacterSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is final and set only here, from the view the subclass found.
   */
  public FragmentCharacterSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCharacterSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentCharacterSearchResultBinding>inflateInternal(inflater, R.layout.fragment_character_search_result, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCharacterSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach the root view.
    return inflate(inflater, null, false);
  }

  public static FragmentCharacterSearchResultBinding bind(@NonNull View view) {
    // The cast relies on the view coming from fragment_character_search_result.
    return (FragmentCharacterSearchResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_character_search_result);
  }
}
