/*
 * Wraps the views of the fragment_home layout and exposes five nullable Boolean variables that the
 * concrete binding turns into view visibility. The constructor receives every view already looked
 * up and keeps each one in a final field. Callers get an instance through one of the static
 * inflate or bind factories, and all of them end at the same layout resource. After that they set
 * the variables through the abstract setters. Each getter returns the value most recently passed
 * to its setter.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.base.view.rounded.RoundedConstraintLayout;
import com.ixrivio.base.view.rounded.RoundedFrameLayout;
import com.ixrivio.base.view.rounded.RoundedTextView;
import com.lihang.ShadowLayout;
import com.garsafen.chat.R;
import com.garsafen.chat.view.CustomCountdownTimeView;
import com.garsafen.chat.view.floatview.FloatingViewMagnet;
import com.garsafen.chat.view.roundedimageview.RoundedImageView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once by the constructor and never replaced, because it is
   * final, so a reference read here stays valid for the life of the binding.
   */
  @NonNull
  public final RoundedConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUnpaid;

  @NonNull
  public final RoundedConstraintLayout clVipCard;

  @NonNull
  public final FloatingViewMagnet floatingMx;

  @NonNull
  public final RoundedImageView ivAnswerAvatar;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivMentorBanner;

  @NonNull
  public final AppCompatImageView ivTopCharacter;

  @NonNull
  public final AppCompatImageView ivTopCourse;

  @NonNull
  public final AppCompatImageView ivTopKb;

  @NonNull
  public final AppCompatImageView ivVipCard;

  @NonNull
  public final AppCompatImageView ivVipNext;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RoundedFrameLayout rlExperienceKb;

  @NonNull
  public final RecyclerView rvHotCharacter;

  @NonNull
  public final RecyclerView rvKeyboard;

  @NonNull
  public final RecyclerView rvPrologue;

  @NonNull
  public final ShadowLayout slHeader;

  @NonNull
  public final TextView tvCountdownFont;

  @NonNull
  public final TextView tvExperienceKeyboard;

  @NonNull
  public final TextView tvExperienceKeyboardHint;

  @NonNull
  public final TextView tvHandpickCharacter;

  @NonNull
  public final RoundedTextView tvIntimacy;

  @NonNull
  public final TextView tvManagerKbFont;

  @NonNull
  public final TextView tvManagerMyKb;

  @NonNull
  public final AppCompatTextView tvOpenVipTitle;

  @NonNull
  public final TextView tvPrologue;

  @NonNull
  public final TextView tvTopCharacterFont;

  @NonNull
  public final CustomCountdownTimeView tvUnpaidCountdown;

  @NonNull
  public final TextView tvUnpaidPrice;

  @NonNull
  public final TextView tvUnpaidTitle;

  @NonNull
  public final RoundedTextView tvUse;

  @NonNull
  public final TextView tvVipExp;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final AppCompatImageView vwTopBg;

  /**
   * Backing values for the five bindable variables. Each stays null until its setter runs, and a
   * getter returns the stored value unchanged, so callers must expect null as well as true or
   * false.
   */
  @Bindable
  protected Boolean mIsShowFloat;

  @Bindable
  protected Boolean mIsShowUnpaid;

  @Bindable
  protected Boolean mShowCharacter;

  @Bindable
  protected Boolean mShowTutorial;

  @Bindable
  protected Boolean mShowVipEntrance;

  /**
   * Receives the views in the same fixed order as the parameter list, so a subclass must pass them
   * in exactly that order. Two neighbouring parameters of the same type can be swapped without any
   * compile error.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedConstraintLayout clTop, ConstraintLayout clUnpaid, RoundedConstraintLayout clVipCard,
      FloatingViewMagnet floatingMx, RoundedImageView ivAnswerAvatar, AppCompatImageView ivGift,
      AppCompatImageView ivMentorBanner, AppCompatImageView ivTopCharacter,
      AppCompatImageView ivTopCourse, AppCompatImageView ivTopKb, AppCompatImageView ivVipCard,
      AppCompatImageView ivVipNext, NestedScrollView nestedScroll,
      RoundedFrameLayout rlExperienceKb, RecyclerView rvHotCharacter, RecyclerView rvKeyboard,
      RecyclerView rvPrologue, ShadowLayout slHeader, TextView tvCountdownFont,
      TextView tvExperienceKeyboard, TextView tvExperienceKeyboardHint,
      TextView tvHandpickCharacter, RoundedTextView tvIntimacy, TextView tvManagerKbFont,
      TextView tvManagerMyKb, AppCompatTextView tvOpenVipTitle, TextView tvPrologue,
      TextView tvTopCharacterFont, CustomCountdownTimeView tvUnpaidCountdown,
      TextView tvUnpaidPrice, TextView tvUnpaidTitle, RoundedTextView tvUse, TextView tvVipExp,
      View viewSpace, AppCompatImageView vwTopBg) {
    // The local field count tells the base binding how many observable fields it has to track. The
    // subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.clUnpaid = clUnpaid;
    this.clVipCard = clVipCard;
    this.floatingMx = floatingMx;
    this.ivAnswerAvatar = ivAnswerAvatar;
    this.ivGift = ivGift;
    this.ivMentorBanner = ivMentorBanner;
    this.ivTopCharacter = ivTopCharacter;
    this.ivTopCourse = ivTopCourse;
    this.ivTopKb = ivTopKb;
    this.ivVipCard = ivVipCard;
    this.ivVipNext = ivVipNext;
    this.nestedScroll = nestedScroll;
    this.rlExperienceKb = rlExperienceKb;
    this.rvHotCharacter = rvHotCharacter;
    this.rvKeyboard = rvKeyboard;
    this.rvPrologue = rvPrologue;
    this.slHeader = slHeader;
    this.tvCountdownFont = tvCountdownFont;
    this.tvExperienceKeyboard = tvExperienceKeyboard;
    this.tvExperienceKeyboardHint = tvExperienceKeyboardHint;
    this.tvHandpickCharacter = tvHandpickCharacter;
    this.tvIntimacy = tvIntimacy;
    this.tvManagerKbFont = tvManagerKbFont;
    this.tvManagerMyKb = tvManagerMyKb;
    this.tvOpenVipTitle = tvOpenVipTitle;
    this.tvPrologue = tvPrologue;
    this.tvTopCharacterFont = tvTopCharacterFont;
    this.tvUnpaidCountdown = tvUnpaidCountdown;
    this.tvUnpaidPrice = tvUnpaidPrice;
    this.tvUnpaidTitle = tvUnpaidTitle;
    this.tvUse = tvUse;
    this.tvVipExp = tvVipExp;
    this.viewSpace = viewSpace;
    this.vwTopBg = vwTopBg;
  }

  /**
   * Implementations store the value, mark it dirty and ask for a rebind, so the visible views
   * change only when the pending bindings run, not during this call.
   */
  public abstract void setIsShowFloat(@Nullable Boolean IsShowFloat);

  /**
   * Returns the stored Boolean without unboxing it, so a variable that was never set reads as null
   * here rather than false.
   */
  @Nullable
  public Boolean getIsShowFloat() {
    return mIsShowFloat;
  }

  public abstract void setIsShowUnpaid(@Nullable Boolean IsShowUnpaid);

  @Nullable
  public Boolean getIsShowUnpaid() {
    return mIsShowUnpaid;
  }

  public abstract void setShowCharacter(@Nullable Boolean ShowCharacter);

  @Nullable
  public Boolean getShowCharacter() {
    return mShowCharacter;
  }

  public abstract void setShowTutorial(@Nullable Boolean ShowTutorial);

  @Nullable
  public Boolean getShowTutorial() {
    return mShowTutorial;
  }

  public abstract void setShowVipEntrance(@Nullable Boolean ShowVipEntrance);

  @Nullable
  public Boolean getShowVipEntrance() {
    return mShowVipEntrance;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so callers who pass no component get the same
    // result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root is not attached to anything, and the caller must add
    // binding.getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home through the library. When attachToRoot is true the new views
    // are added to root, and when it is false root only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot as false, which is why the single-inflater overload
    // returns a detached view hierarchy.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds a view hierarchy that already exists instead of inflating a new one, again with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding, so its result is cast to this type for the
    // fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
