/*
 * Holds typed references to five views of the activity_guide_to_user_order_kb layout: a
 * ProgressBar and four TextViews. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal with the default component, and bind attaches to a view already
 * inflated from it; a concrete subclass finds the views and passes them to the constructor. The
 * constructor only assigns final fields, so the references stay fixed to one view tree.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_guide_to_user_order_kb.
 */
public abstract class ActivityGuideToUserOrderKbBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoOn;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextView parameters share a type, so the subclass must pass them in this order; a
   * swap would compile yet bind the wrong views.
   */
  public ActivityGuideToUserOrderKbBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvContent, TextView tvDesc, TextView tvGoOn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvGoOn = tvGoOn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGuideToUserOrderKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id chooses the concrete binding; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityGuideToUserOrderKbBinding>inflateInternal(inflater, R.layout.activity_guide_to_user_order_kb, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideToUserOrderKbBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that the caller must add to a window or
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityGuideToUserOrderKbBinding bind(@NonNull View view) {
    // Works only for a view from activity_guide_to_user_order_kb, since that layout id selects the
    // class behind the cast.
    return (ActivityGuideToUserOrderKbBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide_to_user_order_kb);
  }
}
