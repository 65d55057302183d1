/*
 * Holds typed references to two image views and four text views of the dialog_unpaid layout. The
 * static inflate overloads and bind all use the default binding component, and the one-argument
 * inflate inflates without a parent and does not attach the view.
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

/**
 * Base binding for R.layout.dialog_unpaid.
 */
public abstract class DialogUnpaidBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCommit;

  @NonNull
  public final TextView tvCountDownPrice;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipType;

  /**
   * Each view field is final and set only here, from views already found by the subclass.
   */
  public DialogUnpaidBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivCommit, TextView tvCountDownPrice, TextView tvDiscountPrice, TextView tvPrice, TextView tvVipType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCommit = ivCommit;
    this.tvCountDownPrice = tvCountDownPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvVipType = tvVipType;
  }

  @NonNull
  public static DialogUnpaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogUnpaidBinding>inflateInternal(inflater, R.layout.dialog_unpaid, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnpaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves attaching the root view to the caller.
    return inflate(inflater, null, false);
  }

  public static DialogUnpaidBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from dialog_unpaid.
    return (DialogUnpaidBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_unpaid);
  }
}
