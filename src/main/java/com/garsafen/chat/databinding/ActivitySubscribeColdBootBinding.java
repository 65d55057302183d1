/*
 * Holds typed references to the views of the activity_subscribe_cold_boot layout, including a
 * video player, a PAG animation view and an included pay model binding. It also holds two bindable
 * Boolean variables, showPayLoading and wxSelected. A concrete subclass implements the setters,
 * and the getters here return the last stored value. Static inflate and bind methods build the
 * binding from a LayoutInflater or an existing view through the data binding library, using either
 * the default component or one the caller supplies.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.feo.kpler.FKerVideoView;
import com.garsafen.chat.R;
import com.garsafen.chat.view.CustomCountdownTimeView;
import com.garsafen.chat.view.EmptyView;

import org.libpag.PAGView;

/**
 * All references are final and set once in the constructor. inPayModelLayout is the binding of an
 * included layout, not a view.
 */
public abstract class ActivitySubscribeColdBootBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ConstraintLayout clCountdownTimer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flUnlockBtn;

  @NonNull
  public final FKerVideoView fvPlayer;

  @NonNull
  public final IncludeItemColdBootPayModelBinding inPayModelLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSoundSwitch;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RecyclerView recyclerViewBuyOption;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final RelativeLayout rlBootContainer;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final CustomCountdownTimeView tvCountdown;

  @NonNull
  public final TextView tvCountdownFont;

  @NonNull
  public final TextView tvPriceOptionTip;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final View viewAgree;

  /**
   * Backing fields for the two variables. Both may be null, and null is what the getters return
   * before any setter runs.
   */
  @Bindable
  protected Boolean mShowPayLoading;

  @Bindable
  protected Boolean mWxSelected;

  /**
   * Receives the views already found in the inflated layout, in this fixed parameter order.
   * _localFieldCount is passed to the base class as the number of observed objects the subclass
   * tracks.
   */
  public ActivitySubscribeColdBootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgree, ConstraintLayout clCountdownTimer,
      EmptyView emptyView, FrameLayout flUnlockBtn, FKerVideoView fvPlayer,
      IncludeItemColdBootPayModelBinding inPayModelLayout, ImageView ivClose,
      ImageView ivSoundSwitch, LinearLayout llBottomContainer, PAGView pagView,
      RecyclerView recyclerViewBuyOption, RelativeLayout rlAgree, RelativeLayout rlBootContainer,
      RelativeLayout rlClose, CustomCountdownTimeView tvCountdown, TextView tvCountdownFont,
      TextView tvPriceOptionTip, TextView tvSubscribe, TextView tvVipAgreement, View viewAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.clCountdownTimer = clCountdownTimer;
    this.emptyView = emptyView;
    this.flUnlockBtn = flUnlockBtn;
    this.fvPlayer = fvPlayer;
    this.inPayModelLayout = inPayModelLayout;
    this.ivClose = ivClose;
    this.ivSoundSwitch = ivSoundSwitch;
    this.llBottomContainer = llBottomContainer;
    this.pagView = pagView;
    this.recyclerViewBuyOption = recyclerViewBuyOption;
    this.rlAgree = rlAgree;
    this.rlBootContainer = rlBootContainer;
    this.rlClose = rlClose;
    this.tvCountdown = tvCountdown;
    this.tvCountdownFont = tvCountdownFont;
    this.tvPriceOptionTip = tvPriceOptionTip;
    this.tvSubscribe = tvSubscribe;
    this.tvVipAgreement = tvVipAgreement;
    this.viewAgree = viewAgree;
  }

  /**
   * The concrete subclass implements this, storing the value and scheduling a rebind so the view
   * updates on the next pass.
   */
  public abstract void setShowPayLoading(@Nullable Boolean showPayLoading);

  @Nullable
  public Boolean getShowPayLoading() {
    return mShowPayLoading;
  }

  public abstract void setWxSelected(@Nullable Boolean wxSelected);

  @Nullable
  public Boolean getWxSelected() {
    return mWxSelected;
  }

  /**
   * Default-component overload. attachToRoot decides whether the new view is added to root or
   * whether root only provides layout parameters.
   */
  @NonNull
  public static ActivitySubscribeColdBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeColdBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeColdBootBinding>inflateInternal(inflater, R.layout.activity_subscribe_cold_boot, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() into the
   * view hierarchy.
   */
  @NonNull
  public static ActivitySubscribeColdBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeColdBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeColdBootBinding>inflateInternal(inflater, R.layout.activity_subscribe_cold_boot, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_subscribe_cold_boot, using the default component.
   */
  public static ActivitySubscribeColdBootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeColdBootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding class for
    // R.layout.activity_subscribe_cold_boot.
    return (ActivitySubscribeColdBootBinding)bind(component, view, R.layout.activity_subscribe_cold_boot);
  }
}
