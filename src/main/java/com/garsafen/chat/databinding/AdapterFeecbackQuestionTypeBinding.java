/*
 * Declares the binding for the question-type item layout: one TextView exposed as a final field,
 * and static factories that inflate R.layout.adapter_feecback_question_type or bind a view built
 * from it. Both factories route through the default binding component.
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

/**
 * Base binding for R.layout.adapter_feecback_question_type.
 */
public abstract class AdapterFeecbackQuestionTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvQuestionType;

  /**
   * tvQuestionType is assigned once from the slot found by the subclass.
   */
  public AdapterFeecbackQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvQuestionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestionType = tvQuestionType;
  }

  @NonNull
  public static AdapterFeecbackQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root; root may be null when only
    // inflating.
    return ViewDataBinding.<AdapterFeecbackQuestionTypeBinding>inflateInternal(inflater, R.layout.adapter_feecback_question_type, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterFeecbackQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller places the root.
    return inflate(inflater, null, false);
  }

  public static AdapterFeecbackQuestionTypeBinding bind(@NonNull View view) {
    // Reuses a view inflated elsewhere; the layout id picks the binding to build.
    return (AdapterFeecbackQuestionTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_feecback_question_type);
  }
}
