/*
 * Holds typed references to four views of the activity_intimacy_setting layout, two of them
 * app-defined views (IntimacyShapeCircleView and TitleBar). The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal with the default component, and bind wraps a view
 * already inflated from it; a concrete subclass looks the views up and passes them to the
 * constructor. The constructor only stores final fields, so each reference stays with the one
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
import com.garsafen.chat.view.IntimacyShapeCircleView;
import com.garsafen.chat.view.TitleBar;

/**
 * Base binding for R.layout.activity_intimacy_setting.
 */
public abstract class ActivityIntimacySettingBinding extends ViewDataBinding {
  @NonNull
  public final IntimacyShapeCircleView intimacyCircle;

  @NonNull
  public final ImageView ivScaleBlock;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameter order must match the subclass's casts; here every type differs, so a misordered call
   * would fail to compile or throw on its cast rather than mix views silently.
   */
  public ActivityIntimacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, IntimacyShapeCircleView intimacyCircle, ImageView ivScaleBlock, TitleBar titleBar, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intimacyCircle = intimacyCircle;
    this.ivScaleBlock = ivScaleBlock;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityIntimacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id picks the concrete binding; root and attachToRoot mean what they mean for
    // LayoutInflater.
    return ViewDataBinding.<ActivityIntimacySettingBinding>inflateInternal(inflater, R.layout.activity_intimacy_setting, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntimacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityIntimacySettingBinding bind(@NonNull View view) {
    // Only valid for a view from activity_intimacy_setting, as that id chooses the class behind
    // the cast.
    return (ActivityIntimacySettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_intimacy_setting);
  }
}
