/*
 * Abstract binding for the subscription detainment dialog, exposing eleven views: a container, a
 * CustomCountdownTimeView, two image views and seven text views for the countdown, coupon, prices,
 * price unit and title. It declares no bindable variables, so content reaches these views only
 * through the fields themselves after the binding is created with inflate or bind.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.CustomCountdownTimeView;

/**
 * Base binding for R.layout.dialog_subscribe_detainment.
 */
public abstract class DialogSubscribeDetainmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clResidue;

  /**
   * Typed as the project's CustomCountdownTimeView, so callers get its own methods without
   * casting.
   */
  @NonNull
  public final CustomCountdownTimeView cusCountdown;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscountAfterPrice;

  @NonNull
  public final TextView tvDiscountCountdownFont;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eleven views arrive by position and seven of them are TextViews, so passing two of those in
   * swapped order would compile and silently fill the wrong text fields.
   */
  public DialogSubscribeDetainmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clResidue, CustomCountdownTimeView cusCountdown, ImageView ivBtn, ImageView ivClose, TextView tvCountdown, TextView tvCoupon, TextView tvDiscountAfterPrice, TextView tvDiscountCountdownFont, TextView tvPrice, TextView tvPriceUnit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clResidue = clResidue;
    this.cusCountdown = cusCountdown;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.tvCountdown = tvCountdown;
    this.tvCoupon = tvCoupon;
    this.tvDiscountAfterPrice = tvDiscountAfterPrice;
    this.tvDiscountCountdownFont = tvDiscountCountdownFont;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSubscribeDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both inflate overloads lead here with this layout's id and the default component.
    return ViewDataBinding.<DialogSubscribeDetainmentBinding>inflateInternal(inflater, R.layout.dialog_subscribe_detainment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubscribeDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach, which leaves the caller to place the root view.
    return inflate(inflater, null, false);
  }

  public static DialogSubscribeDetainmentBinding bind(@NonNull View view) {
    // Resolves an existing view with this layout's id and casts the result to this type.
    return (DialogSubscribeDetainmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_subscribe_detainment);
  }
}
