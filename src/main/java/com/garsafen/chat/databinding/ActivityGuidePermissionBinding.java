/*
 * Holds typed references to eight views of the activity_guide_permission layout: three ImageViews,
 * two RelativeLayouts and three TextViews. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with the default component, and bind attaches to a view already
 * inflated from this layout; in both cases a concrete subclass finds the views and passes them to
 * the constructor. The constructor only assigns the final fields, so each field stays bound to the
 * one view tree for the life of the binding.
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
 * Base binding for R.layout.activity_guide_permission.
 */
public abstract class ActivityGuidePermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFirstToPermission;

  @NonNull
  public final ImageView ivSecondToPermission;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSecond;

  /**
   * Parameters come in pairs of the same type (the first/second ImageViews, layouts and texts), so
   * the subclass must pass them in exactly this order; a swapped pair would compile and silently
   * point fields at the wrong views.
   */
  public ActivityGuidePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivFirstToPermission, ImageView ivSecondToPermission, RelativeLayout rlFirst, RelativeLayout rlSecond, TextView tvFirst, TextView tvNext, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFirstToPermission = ivFirstToPermission;
    this.ivSecondToPermission = ivSecondToPermission;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.tvFirst = tvFirst;
    this.tvNext = tvNext;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal picks the concrete binding from the layout id and passes root and
    // attachToRoot through as LayoutInflater would use them.
    return ViewDataBinding.<ActivityGuidePermissionBinding>inflateInternal(inflater, R.layout.activity_guide_permission, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and its layout params are not
    // resolved until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ActivityGuidePermissionBinding bind(@NonNull View view) {
    // The cast holds only for a view from activity_guide_permission, because that layout id is
    // what selects the binding class.
    return (ActivityGuidePermissionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide_permission);
  }
}
