/*
 * Gives typed access to the seven views of the activity_settings layout: a back image, two row
 * containers, and four text views. The static inflate and bind methods create the binding through
 * the default component. The concrete subclass resolves each view and passes it to the
 * constructor, so every field is fixed for the binding's lifetime.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_settings.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAboutKeyboard;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserIdValue;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * The order of the seven parameters must match the subclass's casts. The two RelativeLayouts and
   * the four TextViews share types, so a reordering would compile and assign the wrong views.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RelativeLayout rlAboutKeyboard, RelativeLayout rlPrivacyAgreement, TextView tvLogout, TextView tvPhone, TextView tvUserIdValue, TextView tvVersionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlAboutKeyboard = rlAboutKeyboard;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvUserIdValue = tvUserIdValue;
    this.tvVersionValue = tvVersionValue;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id selects the binding that is returned, and the type argument fixes the static
    // type.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root must be attached by the caller.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Valid only on the root view of activity_settings, because lookup is keyed on that layout id.
    return (ActivitySettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_settings);
  }
}
