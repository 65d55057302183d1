/*
 * Wraps the activity_personal_setting layout, whose only view reached from code is a back image.
 * The static inflate and bind methods create the binding through the default component. The
 * subclass looks up that image and passes it to the constructor.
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
 * Base binding for R.layout.activity_personal_setting.
 */
public abstract class ActivityPersonalSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Stores the one view found by the subclass. The field is final, so it never changes for this
   * binding.
   */
  public ActivityPersonalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks the binding by the activity_personal_setting layout id, and the type argument sets the
    // returned type.
    return ViewDataBinding.<ActivityPersonalSettingBinding>inflateInternal(inflater, R.layout.activity_personal_setting, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalSettingBinding bind(@NonNull View view) {
    // The cast relies on view being the root of this layout, because lookup is by this layout id.
    return (ActivityPersonalSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_personal_setting);
  }
}
