/*
 * Exposes the trait list and hint text of the trait step layout as public fields. Static factories
 * inflate R.layout.fragment_guide_set_trait or bind a view already inflated from it. The concrete
 * subclass finds both views and passes them to the constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.fragment_guide_set_trait.
 */
public abstract class FragmentGuideSetTraitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTrait;

  @NonNull
  public final TextView tvHint;

  public FragmentGuideSetTraitBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTrait, TextView tvHint) {
    // The fields are final, so the views are fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTrait = rvTrait;
    this.tvHint = tvHint;
  }

  @NonNull
  public static FragmentGuideSetTraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentGuideSetTraitBinding>inflateInternal(inflater, R.layout.fragment_guide_set_trait, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideSetTraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  public static FragmentGuideSetTraitBinding bind(@NonNull View view) {
    return (FragmentGuideSetTraitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_guide_set_trait);
  }
}
