/*
 * Binds the fragment_mine views and turns four of the Boolean flags into View.VISIBLE or
 * View.GONE. Each of those setters stores its value in the base field, sets one bit in mDirtyFlags
 * under the instance lock and calls requestRebind. executeBindings later takes and clears the bits
 * in one locked step, unboxes the flags whose bits are set and updates only the views tied to
 * them. The constructor maps the layout's views into an array, hands them to the base class and
 * then marks everything dirty through invalidateAll, so the first pass applies every group.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.valmetia.imemodule.BR;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps layout view ids to slots in the bindings array. Slots 0 to 9 hold the root and the views
   * the flags drive, so the ids listed here start at 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings has nothing to expand.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top_bg, 10);
    sViewsWithIds.put(R.id.iv_setting, 11);
    sViewsWithIds.put(R.id.iv_user_avatar, 12);
    sViewsWithIds.put(R.id.tv_user_name, 13);
    sViewsWithIds.put(R.id.cl_top_vip, 14);
    sViewsWithIds.put(R.id.rl_become_vip, 15);
    sViewsWithIds.put(R.id.iv_vip_bg, 16);
    sViewsWithIds.put(R.id.tv_open_vip_title, 17);
    sViewsWithIds.put(R.id.tv_vip_exp, 18);
    sViewsWithIds.put(R.id.tv_open_vip, 19);
    sViewsWithIds.put(R.id.tv_cy, 20);
    sViewsWithIds.put(R.id.iv_privacy_info, 21);
    sViewsWithIds.put(R.id.tv_privacy_info, 22);
    sViewsWithIds.put(R.id.tv_set_age, 23);
    sViewsWithIds.put(R.id.iv_service, 24);
    sViewsWithIds.put(R.id.tv_online_service, 25);
    sViewsWithIds.put(R.id.tv_your_service, 26);
    sViewsWithIds.put(R.id.tv_emoticon, 27);
    sViewsWithIds.put(R.id.tv_feedback, 28);
    sViewsWithIds.put(R.id.rl_notification, 29);
    sViewsWithIds.put(R.id.switch_notification, 30);
    sViewsWithIds.put(R.id.vw_notification, 31);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  /**
   * Slots 3, 5, 7 and 9 have no entry in sViewsWithIds and no public base field; they are kept
   * here only so their visibility can be set.
   */
  @NonNull
  private final android.view.View mboundView3;
  @NonNull
  private final android.view.View mboundView5;
  @NonNull
  private final android.view.View mboundView7;
  @NonNull
  private final android.view.View mboundView9;

  /**
   * 32 is the size of the bindings array: slots 0 to 31, where 31 is the highest index in
   * sViewsWithIds.
   */
  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast picks the slot for one base-class parameter. A slot holding a view of another class
   * throws ClassCastException here.
   */
  private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no observable objects are watched; onFieldChange never has
    // work to do.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.garsafen.chat.view.roundedimageview.RoundedImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (com.ixrivio.base.view.rounded.RoundedConstraintLayout) bindings[15]
        , (com.ixrivio.base.view.rounded.RoundedRelativeLayout) bindings[29]
        , (androidx.appcompat.widget.SwitchCompat) bindings[30]
        , (com.ixrivio.base.view.rounded.RoundedTextView) bindings[1]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (com.garsafen.chat.view.GradientTextView) bindings[18]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[31]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tags on the bound views, which mapBindings used to find them.
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (android.view.View) bindings[9];
    this.mboundView9.setTag(null);
    this.tvCustomCharacter.setTag(null);
    this.tvFeedbackRefund.setTag(null);
    this.tvMineCollect.setTag(null);
    this.tvMineLike.setTag(null);
    this.tvUseTutorial.setTag(null);
    // Stores this binding on the root view, so a later lookup from that view returns this
    // instance.
    setRootTag(root);
    // Sets the full-refresh bit, so the first executeBindings applies all four groups even for
    // flags never set; those unset flags unbox as false and hide their views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings (0x22, 0x24, 0x28, 0x30), so it forces all
        // four visibility groups to refresh. It replaces the other bits instead of OR-ing, since
        // it already covers every group.
        mDirtyFlags = 0x20L;
    }
    // requestRebind schedules executeBindings rather than running it now, so several setter calls
    // in a row share one binding pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the bits under the same lock the setters and executeBindings use, so a bit set on
    // another thread is seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // variable ids as generated in BR
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a variable id to its setter and returns false for any id not listed. A non-Boolean
    // value makes the cast throw ClassCastException; null passes through to the setter.
    boolean variableSet = true;
    if (BR.showVipEntrance == variableId) {
      setShowVipEntrance((Boolean) variable);
    }
    else if (BR.showCourse == variableId) {
      setShowCourse((Boolean) variable);
    }
    else if (BR.showTutorial == variableId) {
      setShowTutorial((Boolean) variable);
    }
    else if (BR.showFeedbackRefund == variableId) {
      setShowFeedbackRefund((Boolean) variable);
    }
    else if (BR.showCharacter == variableId) {
      setShowCharacter((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowCharacter(@Nullable Boolean ShowCharacter) {
    // The field is read only when executeBindings runs, so the last value set before that pass
    // wins.
    this.mShowCharacter = ShowCharacter;
    synchronized(this) {
        // 0x10 is this flag's bit; executeBindings tests it through mask 0x30, together with the
        // full-refresh bit 0x20.
        mDirtyFlags |= 0x10L;
    }
    // Notifies listeners registered for showCharacter; this is separate from updating this
    // layout's own views.
    notifyPropertyChanged(BR.showCharacter);
    super.requestRebind();
  }
  @Override
  public void setShowCourse(@Nullable Boolean ShowCourse) {
    this.mShowCourse = ShowCourse;
    synchronized(this) {
        // 0x2 is the course bit; with 0x20 it forms mask 0x22, which drives four views.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showCourse);
    super.requestRebind();
  }
  @Override
  public void setShowFeedbackRefund(@Nullable Boolean ShowFeedbackRefund) {
    this.mShowFeedbackRefund = ShowFeedbackRefund;
    synchronized(this) {
        // 0x8 is the feedback-refund bit, tested through mask 0x28.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.showFeedbackRefund);
    super.requestRebind();
  }
  @Override
  public void setShowTutorial(@Nullable Boolean ShowTutorial) {
    this.mShowTutorial = ShowTutorial;
    synchronized(this) {
        // 0x4 is the tutorial bit, tested through mask 0x24.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showTutorial);
    super.requestRebind();
  }
  @Override
  public void setShowVipEntrance(@Nullable Boolean showVipEntrance) {
    this.mShowVipEntrance = showVipEntrance;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the pending bits in one locked step. A setter that runs while the views
    // are being updated sets fresh bits that the next pass handles.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each flag is read once into a local, so every view in a group gets the same value even if a
    // setter changes the field during this pass.
    java.lang.Boolean showCourse = mShowCourse;
    java.lang.Boolean showTutorial = mShowTutorial;
    java.lang.Boolean showFeedbackRefund = mShowFeedbackRefund;
    java.lang.Boolean showCharacter = mShowCharacter;
    // These defaults stay in place when a group's bit is clear. They are never applied, because
    // each apply step below checks the same mask.
    boolean androidxDatabindingViewDataBindingSafeUnboxShowTutorial = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowFeedbackRefund = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowCharacter = false;
    int showCharacterViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowCourse = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowTutorialViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxShowFeedbackRefundViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxShowCourseViewVISIBLEViewGONE = 0;

    // Worked case: after setShowCourse(true) alone, dirtyFlags is 0x2, and 0x2 & 0x22 is nonzero.
    // safeUnbox gives true, so the course visibility becomes View.VISIBLE. The other masks give 0
    // (0x2 & 0x24, 0x28 and 0x30), so their views are left as they were.
    if ((dirtyFlags & 0x22L) != 0) {

            // read ShowCourse
        androidxDatabindingViewDataBindingSafeUnboxShowCourse = androidx.databinding.ViewDataBinding.safeUnbox(showCourse);
        if((dirtyFlags & 0x22L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowCourse) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

            // read ShowCourse ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxShowCourseViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowCourse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // safeUnbox turns a null showTutorial into false, so an unset flag hides the tutorial views
    // instead of throwing on unboxing.
    if ((dirtyFlags & 0x24L) != 0) {

            // read ShowTutorial
        androidxDatabindingViewDataBindingSafeUnboxShowTutorial = androidx.databinding.ViewDataBinding.safeUnbox(showTutorial);
        if((dirtyFlags & 0x24L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowTutorial) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

            // read ShowTutorial ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxShowTutorialViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowTutorial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x28L) != 0) {

            // read ShowFeedbackRefund
        androidxDatabindingViewDataBindingSafeUnboxShowFeedbackRefund = androidx.databinding.ViewDataBinding.safeUnbox(showFeedbackRefund);
        if((dirtyFlags & 0x28L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowFeedbackRefund) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

            // read ShowFeedbackRefund ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxShowFeedbackRefundViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowFeedbackRefund) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The character group drives a single view. A false or null showCharacter gives View.GONE,
    // which also frees the view's space in the layout.
    if ((dirtyFlags & 0x30L) != 0) {

            // read ShowCharacter
        androidxDatabindingViewDataBindingSafeUnboxShowCharacter = androidx.databinding.ViewDataBinding.safeUnbox(showCharacter);
        if((dirtyFlags & 0x30L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowCharacter) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

            // read ShowCharacter ? View.VISIBLE : View.GONE
        showCharacterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowCharacter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Views change only after all four values are computed. Each group updates its views only when
    // its own bit or the full-refresh bit was taken.
    if ((dirtyFlags & 0x28L) != 0) {
        this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowFeedbackRefundViewVISIBLEViewGONE);
        this.tvFeedbackRefund.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowFeedbackRefundViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTutorialViewVISIBLEViewGONE);
        this.tvUseTutorial.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTutorialViewVISIBLEViewGONE);
    }
    // One flag drives these four views, so after each pass they always share one visibility.
    if ((dirtyFlags & 0x22L) != 0) {
        this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCourseViewVISIBLEViewGONE);
        this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCourseViewVISIBLEViewGONE);
        this.tvMineCollect.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCourseViewVISIBLEViewGONE);
        this.tvMineLike.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCourseViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.tvCustomCharacter.setVisibility(showCharacterViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
