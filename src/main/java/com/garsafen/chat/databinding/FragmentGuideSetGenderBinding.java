/*
 * Exposes the female and male gender image views of the gender step layout as public fields.
 * Static factories inflate R.layout.fragment_guide_set_gender or bind a view already inflated from
 * it. The subclass looks up both image views and passes them to the constructor, so both fields
 * are set once and never change.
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
 * Base binding for R.layout.fragment_guide_set_gender.
 */
public abstract class FragmentGuideSetGenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGenderFemale;

  @NonNull
  public final ImageView ivGenderMale;

  public FragmentGuideSetGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGenderFemale, ImageView ivGenderMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
  }

  @NonNull
  public static FragmentGuideSetGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentGuideSetGenderBinding>inflateInternal(inflater, R.layout.fragment_guide_set_gender, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideSetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, because no parent is given and attachToRoot is false.
    return inflate(inflater, null, false);
  }

  public static FragmentGuideSetGenderBinding bind(@NonNull View view) {
    // Looks up the binding with the default component and this layout id.
    return (FragmentGuideSetGenderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_guide_set_gender);
  }
}
