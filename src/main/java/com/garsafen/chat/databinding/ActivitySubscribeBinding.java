/*
 * Holds typed references to the views of the activity_subscribe layout and the four bindable
 * variables that drive it: the broadcast bean, showComment, showPayLoading and wxSelected. Static
 * inflate and bind methods create an instance from a LayoutInflater or an already inflated view
 * through the data binding library. The library returns a concrete subclass that implements the
 * abstract setters, which record a change and schedule a rebind. The getters here just return the
 * stored fields. Callers set the variables after creation, and the views update on the next
 * binding pass.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.base.view.rounded.RoundedConstraintLayout;
import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.lihang.ShadowLayout;
import com.garsafen.chat.R;
import com.garsafen.chat.bean.SubscribeBroadcastBean;
import com.garsafen.chat.view.CustomCountdownTimeView;
import com.garsafen.chat.view.EmptyView;
import com.youth.banner.Banner;

/**
 * Every view field is final and set once by the constructor, so the references stay the same for
 * the binding's life. inPayModel is itself a binding for an included layout rather than a view,
 * and is reached through this one.
 */
public abstract class ActivitySubscribeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView barrageIconImg;

  @NonNull
  public final RoundedLinearLayout barrageLayout;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CustomCountdownTimeView ctView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IncludeSubscribePayModelBinding inPayModel;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivUnlockHint;

  @NonNull
  public final FrameLayout llBottomContainer;

  @NonNull
  public final ConstraintLayout llCommentTitle;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView newTvBarrage;

  @NonNull
  public final RecyclerView recyclerViewBuyOption;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RoundedConstraintLayout rlCountdown;

  @NonNull
  public final RecyclerView rvFunctionTab;

  @NonNull
  public final ShadowLayout stFeature;

  @NonNull
  public final TextView tvCountdownFont;

  @NonNull
  public final TextView tvPriceOptionTip;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipUser;

  @NonNull
  public final View viewAgree;

  @NonNull
  public final View vwAssistsLine1;

  @NonNull
  public final View vwPlaceHolder;

  /**
   * These backing fields are written by the subclass setters, and the getters return them as last
   * set. Null means unset, and the subclass treats a null Boolean as false when it applies
   * visibility.
   */
  @Bindable
  protected SubscribeBroadcastBean mBean;

  @Bindable
  protected Boolean mShowComment;

  @Bindable
  protected Boolean mShowPayLoading;

  @Bindable
  protected Boolean mWxSelected;

  /**
   * The caller passes the views already found in the inflated layout, in this fixed parameter
   * order. _localFieldCount tells the base class how many observed objects the subclass tracks;
   * ActivitySubscribeBindingImpl passes 2, one slot for the included pay model and one for the
   * bean.
   */
  public ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, AppCompatImageView barrageIconImg, RoundedLinearLayout barrageLayout,
      CheckBox cbAgree, ConstraintLayout clContent, CustomCountdownTimeView ctView,
      EmptyView emptyView, IncludeSubscribePayModelBinding inPayModel, AppCompatImageView ivClose,
      AppCompatImageView ivUnlockHint, FrameLayout llBottomContainer,
      ConstraintLayout llCommentTitle, NestedScrollView nestedScroll, TextView newTvBarrage,
      RecyclerView recyclerViewBuyOption, RecyclerView recyclerViewComment, RelativeLayout rlAgree,
      RelativeLayout rlBtn, RelativeLayout rlContainer, RoundedConstraintLayout rlCountdown,
      RecyclerView rvFunctionTab, ShadowLayout stFeature, TextView tvCountdownFont,
      TextView tvPriceOptionTip, TextView tvSubscribe, TextView tvUserComment,
      TextView tvVipAgreement, TextView tvVipUser, View viewAgree, View vwAssistsLine1,
      View vwPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.barrageIconImg = barrageIconImg;
    this.barrageLayout = barrageLayout;
    this.cbAgree = cbAgree;
    this.clContent = clContent;
    this.ctView = ctView;
    this.emptyView = emptyView;
    this.inPayModel = inPayModel;
    this.ivClose = ivClose;
    this.ivUnlockHint = ivUnlockHint;
    this.llBottomContainer = llBottomContainer;
    this.llCommentTitle = llCommentTitle;
    this.nestedScroll = nestedScroll;
    this.newTvBarrage = newTvBarrage;
    this.recyclerViewBuyOption = recyclerViewBuyOption;
    this.recyclerViewComment = recyclerViewComment;
    this.rlAgree = rlAgree;
    this.rlBtn = rlBtn;
    this.rlContainer = rlContainer;
    this.rlCountdown = rlCountdown;
    this.rvFunctionTab = rvFunctionTab;
    this.stFeature = stFeature;
    this.tvCountdownFont = tvCountdownFont;
    this.tvPriceOptionTip = tvPriceOptionTip;
    this.tvSubscribe = tvSubscribe;
    this.tvUserComment = tvUserComment;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipUser = tvVipUser;
    this.viewAgree = viewAgree;
    this.vwAssistsLine1 = vwAssistsLine1;
    this.vwPlaceHolder = vwPlaceHolder;
  }

  /**
   * Implementations store the bean, start observing it and schedule a rebind. Its title and icon
   * are read on the next pass.
   */
  public abstract void setBean(@Nullable SubscribeBroadcastBean bean);

  @Nullable
  public SubscribeBroadcastBean getBean() {
    return mBean;
  }

  public abstract void setShowComment(@Nullable Boolean showComment);

  @Nullable
  public Boolean getShowComment() {
    return mShowComment;
  }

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
   * Uses the default binding component. With attachToRoot true, the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_subscribe and returns its binding. component is the
   * DataBindingComponent used for binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_subscribe, using the default component.
   */
  public static ActivitySubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding class for
    // R.layout.activity_subscribe.
    return (ActivitySubscribeBinding)bind(component, view, R.layout.activity_subscribe);
  }
}
