/*
 * Holds typed references to six views of the activity_keyboard_setting layout, including an
 * app-defined DatePickerView, three ImageViews and two TextViews. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal with the default component, and bind attaches to
 * a view already inflated from it; a concrete subclass finds the views and passes them to the
 * constructor. The constructor only assigns final fields, so the references remain bound to one
 * tree.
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

import com.garsafen.chat.R;
import com.garsafen.chat.view.DatePickerView;

/**
 * Base binding for R.layout.activity_keyboard_setting.
 */
public abstract class ActivityKeyboardSettingBinding extends ViewDataBinding {
  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenderFemale;

  @NonNull
  public final ImageView ivGenderMale;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvSave;

  /**
   * ivBack, ivGenderFemale and ivGenderMale are all ImageView, as are tvAge and tvSave both
   * TextView, so the subclass must pass them in this order or the fields silently point at the
   * wrong views.
   */
  public ActivityKeyboardSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, DatePickerView datePickerView, ImageView ivBack, ImageView ivGenderFemale, ImageView ivGenderMale, TextView tvAge, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerView = datePickerView;
    this.ivBack = ivBack;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
    this.tvAge = tvAge;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id selects the concrete binding; root and attachToRoot are passed through with
    // their LayoutInflater meaning.
    return ViewDataBinding.<ActivityKeyboardSettingBinding>inflateInternal(inflater, R.layout.activity_keyboard_setting, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityKeyboardSettingBinding bind(@NonNull View view) {
    // Only a view inflated from activity_keyboard_setting can be cast here, because that id
    // chooses the class.
    return (ActivityKeyboardSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_keyboard_setting);
  }
}
