/*
 * Exposes the date picker and age text of the birthday step layout as public fields. Static
 * factories produce a binding either by inflating R.layout.fragment_guide_set_birthday or by
 * wrapping a view already inflated from it. The concrete subclass finds the two views and hands
 * them to the constructor.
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

import com.garsafen.chat.R;
import com.garsafen.chat.view.DatePickerView;

/**
 * Base binding for R.layout.fragment_guide_set_birthday.
 */
public abstract class FragmentGuideSetBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final TextView tvAge;

  public FragmentGuideSetBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount, DatePickerView datePickerView, TextView tvAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerView = datePickerView;
    this.tvAge = tvAge;
  }

  @NonNull
  public static FragmentGuideSetBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentGuideSetBirthdayBinding>inflateInternal(inflater, R.layout.fragment_guide_set_birthday, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideSetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated view is returned detached, and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  public static FragmentGuideSetBirthdayBinding bind(@NonNull View view) {
    // Uses the default component, as inflate does.
    return (FragmentGuideSetBirthdayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_guide_set_birthday);
  }
}
