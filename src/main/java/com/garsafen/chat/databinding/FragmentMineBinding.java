/*
 * Declares the typed handle for the fragment_mine layout. Public final fields hold its views, and
 * five nullable Boolean flags, read through getters, decide which rows are shown. The setters are
 * abstract, so a subclass stores each flag and turns it into a visibility on a later binding pass.
 * Callers get an instance only through the static inflate or bind methods, which resolve the
 * layout resource and the default binding component before handing off to ViewDataBinding. The
 * view fields are filled once in the constructor and never reassigned.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrivio.base.view.rounded.RoundedConstraintLayout;
import com.ixrivio.base.view.rounded.RoundedRelativeLayout;
import com.ixrivio.base.view.rounded.RoundedTextView;
import com.garsafen.chat.R;
import com.garsafen.chat.view.GradientTextView;
import com.garsafen.chat.view.roundedimageview.RoundedImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null; it is set once from the constructor argument and points
   * at the same view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clTopVip;

  @NonNull
  public final AppCompatImageView ivPrivacyInfo;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivVipBg;

  @NonNull
  public final RoundedConstraintLayout rlBecomeVip;

  @NonNull
  public final RoundedRelativeLayout rlNotification;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final RoundedTextView tvCustomCharacter;

  @NonNull
  public final TextView tvCy;

  @NonNull
  public final TextView tvEmoticon;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackRefund;

  @NonNull
  public final TextView tvMineCollect;

  @NonNull
  public final TextView tvMineLike;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvOpenVipTitle;

  @NonNull
  public final TextView tvPrivacyInfo;

  @NonNull
  public final TextView tvSetAge;

  @NonNull
  public final TextView tvUseTutorial;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final GradientTextView tvVipExp;

  @NonNull
  public final TextView tvYourService;

  @NonNull
  public final View vwNotification;

  /**
   * The flags start as null, and each getter returns null until its setter runs; the subclass
   * unboxes a null flag as false when it binds it.
   */
  @Bindable
  protected Boolean mShowCharacter;

  @Bindable
  protected Boolean mShowCourse;

  @Bindable
  protected Boolean mShowFeedbackRefund;

  @Bindable
  protected Boolean mShowTutorial;

  @Bindable
  protected Boolean mShowVipEntrance;

  /**
   * Only stores the views, so the caller must pass them in exactly this parameter order; many
   * parameters share a type such as TextView or AppCompatImageView, and swapping two of them would
   * compile but wire the wrong view to a field.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopVip, AppCompatImageView ivPrivacyInfo, AppCompatImageView ivService,
      AppCompatImageView ivSetting, AppCompatImageView ivTopBg, RoundedImageView ivUserAvatar,
      AppCompatImageView ivVipBg, RoundedConstraintLayout rlBecomeVip,
      RoundedRelativeLayout rlNotification, SwitchCompat switchNotification,
      RoundedTextView tvCustomCharacter, TextView tvCy, TextView tvEmoticon, TextView tvFeedback,
      TextView tvFeedbackRefund, TextView tvMineCollect, TextView tvMineLike,
      TextView tvOnlineService, TextView tvOpenVip, AppCompatTextView tvOpenVipTitle,
      TextView tvPrivacyInfo, TextView tvSetAge, TextView tvUseTutorial, TextView tvUserName,
      GradientTextView tvVipExp, TextView tvYourService, View vwNotification) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopVip = clTopVip;
    this.ivPrivacyInfo = ivPrivacyInfo;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.ivTopBg = ivTopBg;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipBg = ivVipBg;
    this.rlBecomeVip = rlBecomeVip;
    this.rlNotification = rlNotification;
    this.switchNotification = switchNotification;
    this.tvCustomCharacter = tvCustomCharacter;
    this.tvCy = tvCy;
    this.tvEmoticon = tvEmoticon;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackRefund = tvFeedbackRefund;
    this.tvMineCollect = tvMineCollect;
    this.tvMineLike = tvMineLike;
    this.tvOnlineService = tvOnlineService;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipTitle = tvOpenVipTitle;
    this.tvPrivacyInfo = tvPrivacyInfo;
    this.tvSetAge = tvSetAge;
    this.tvUseTutorial = tvUseTutorial;
    this.tvUserName = tvUserName;
    this.tvVipExp = tvVipExp;
    this.tvYourService = tvYourService;
    this.vwNotification = vwNotification;
  }

  /**
   * The implementing subclass stores the value, sets its dirty bit and requests a rebind, so the
   * view change happens on a later pass, not inside this call.
   */
  public abstract void setShowCharacter(@Nullable Boolean showCharacter);

  @Nullable
  public Boolean getShowCharacter() {
    return mShowCharacter;
  }

  public abstract void setShowCourse(@Nullable Boolean showCourse);

  @Nullable
  public Boolean getShowCourse() {
    return mShowCourse;
  }

  public abstract void setShowFeedbackRefund(@Nullable Boolean showFeedbackRefund);

  @Nullable
  public Boolean getShowFeedbackRefund() {
    return mShowFeedbackRefund;
  }

  public abstract void setShowTutorial(@Nullable Boolean showTutorial);

  @Nullable
  public Boolean getShowTutorial() {
    return mShowTutorial;
  }

  public abstract void setShowVipEntrance(@Nullable Boolean showVipEntrance);

  @Nullable
  public Boolean getShowVipEntrance() {
    return mShowVipEntrance;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies layout params. Delegates using the process-wide default component from
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root is neither attached nor sized with parent layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_mine layout; the default component is used.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found or created for this layout id is of this class.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
