/*
 * Implements the home-fragment binding by keeping one bit per variable in a shared dirty mask and
 * turning the five Boolean variables into VISIBLE or GONE on fixed groups of views. The
 * constructor locates all 37 view slots, hands them to the parent, clears the tags it used and
 * then marks everything dirty. After that, each setter stores its value, ORs in its own bit and
 * requests a rebind. When executeBindings runs, it takes the mask and clears it under the lock,
 * then recomputes visibility only for the variables whose bit, or the full-refresh bit 0x20, is
 * set. It applies each result only to the views tied to that variable.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.valmetia.imemodule.BR;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * No included layouts are used, so the mapping step only has to resolve the views in this
     * layout's own hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices 11 through 36 of the bindings array. Slots 0 through 10 are
     * not listed here, and the constructor reads those slots and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 11);
        sViewsWithIds.put(R.id.vw_top_bg, 12);
        sViewsWithIds.put(R.id.tv_intimacy, 13);
        sViewsWithIds.put(R.id.cl_top, 14);
        sViewsWithIds.put(R.id.iv_top_kb, 15);
        sViewsWithIds.put(R.id.tv_experience_keyboard_hint, 16);
        sViewsWithIds.put(R.id.rl_experience_kb, 17);
        sViewsWithIds.put(R.id.tv_experience_keyboard, 18);
        sViewsWithIds.put(R.id.tv_manager_kb_font, 19);
        sViewsWithIds.put(R.id.tv_manager_my_kb, 20);
        sViewsWithIds.put(R.id.rv_keyboard, 21);
        sViewsWithIds.put(R.id.iv_vip_card, 22);
        sViewsWithIds.put(R.id.iv_vip_next, 23);
        sViewsWithIds.put(R.id.tv_open_vip_title, 24);
        sViewsWithIds.put(R.id.tv_vip_exp, 25);
        sViewsWithIds.put(R.id.tv_prologue, 26);
        sViewsWithIds.put(R.id.rv_prologue, 27);
        sViewsWithIds.put(R.id.sl_header, 28);
        sViewsWithIds.put(R.id.iv_answer_avatar, 29);
        sViewsWithIds.put(R.id.iv_mentor_banner, 30);
        sViewsWithIds.put(R.id.tv_unpaid_title, 31);
        sViewsWithIds.put(R.id.tv_unpaid_price, 32);
        sViewsWithIds.put(R.id.tv_countdown_font, 33);
        sViewsWithIds.put(R.id.tv_unpaid_countdown, 34);
        sViewsWithIds.put(R.id.tv_use, 35);
        sViewsWithIds.put(R.id.iv_gift, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 37 covers slots 0 through 36, so every index used in the constructor
        // below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a fixed slot. For example, clUnpaid comes from slot 9 and vwTopBg from
        // slot 12, which sViewsWithIds ties to R.id.vw_top_bg. Changing either the slot numbers or
        // the argument order would connect a field to the wrong view. The 0 means no observable
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.ixrivio.base.view.rounded.RoundedConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.ixrivio.base.view.rounded.RoundedConstraintLayout) bindings[5]
            , (com.garsafen.chat.view.floatview.FloatingViewMagnet) bindings[10]
            , (com.garsafen.chat.view.roundedimageview.RoundedImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.ixrivio.base.view.rounded.RoundedFrameLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.lihang.ShadowLayout) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (com.ixrivio.base.view.rounded.RoundedTextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (com.garsafen.chat.view.CustomCountdownTimeView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (com.ixrivio.base.view.rounded.RoundedTextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // Clears the tags on the slot 0 to 10 views after mapping, so those tag values stay on
        // them no longer than the mapping step.
        this.clUnpaid.setTag(null);
        this.clVipCard.setTag(null);
        this.floatingMx.setTag(null);
        this.ivTopCharacter.setTag(null);
        this.ivTopCourse.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvHotCharacter.setTag(null);
        this.tvHandpickCharacter.setTag(null);
        this.tvTopCharacterFont.setTag(null);
        this.viewSpace.setTag(null);
        // Tags the root with this binding, so a later lookup from the root view can find this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies visibility to every bound
        // view even if no setter has been called yet. Unset variables therefore show as GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, not every bit. This still refreshes everything, because each
                // test mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. Between a setter and the next executeBindings
            // this reports true, and right after a run it reports false until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Compares variableId with the id of each of the five variables and casts the value to
        // Boolean. A value of another type throws ClassCastException, and an unknown id returns
        // false without changing anything.
        boolean variableSet = true;
        if (BR.showVipEntrance == variableId) {
            setShowVipEntrance((Boolean) variable);
        }
        else if (BR.showTutorial == variableId) {
            setShowTutorial((Boolean) variable);
        }
        else if (BR.isShowFloat == variableId) {
            setIsShowFloat((Boolean) variable);
        }
        else if (BR.isShowUnpaid == variableId) {
            setIsShowUnpaid((Boolean) variable);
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
    public void setShowVipEntrance(@Nullable Boolean ShowVipEntrance) {
        // The value is stored before the bit is set, so a rebind triggered by this bit reads the
        // new value. Calling several setters before one rebind just ORs their bits together.
        this.mShowVipEntrance = ShowVipEntrance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the rebind through the parent class,
        // so the view changes happen later and not inside this call.
        notifyPropertyChanged(BR.showVipEntrance);
        super.requestRebind();
    }
    @Override
    public void setShowTutorial(@Nullable Boolean ShowTutorial) {
        this.mShowTutorial = ShowTutorial;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showTutorial);
        super.requestRebind();
    }
    @Override
    public void setIsShowFloat(@Nullable Boolean IsShowFloat) {
        this.mIsShowFloat = IsShowFloat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowFloat);
        super.requestRebind();
    }
    @Override
    public void setIsShowUnpaid(@Nullable Boolean IsShowUnpaid) {
        this.mIsShowUnpaid = IsShowUnpaid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowUnpaid);
        super.requestRebind();
    }
    @Override
    public void setShowCharacter(@Nullable Boolean ShowCharacter) {
        this.mShowCharacter = ShowCharacter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showCharacter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and zeroes it inside the same lock. A setter that runs on another thread
        // while the bindings are being applied then sets a fresh bit that survives for the next
        // run instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so every view in a group gets the visibility from
        // the same value during this pass.
        java.lang.Boolean showVipEntrance = mShowVipEntrance;
        java.lang.Boolean showTutorial = mShowTutorial;
        java.lang.Boolean isShowFloat = mIsShowFloat;
        java.lang.Boolean isShowUnpaid = mIsShowUnpaid;
        java.lang.Boolean showCharacter = mShowCharacter;

        // These start at 0, which equals View.VISIBLE, but a value is only applied by a block
        // whose mask matches the block that computed it. An untouched variable therefore never
        // pushes this default onto its views.
        int showVipEntranceViewVISIBILITY = 0;
        int showTutorialViewVISIBILITY = 0;
        int isShowFloatViewVISIBILITY = 0;
        int isShowUnpaidViewVISIBILITY = 0;
        int showCharacterViewVISIBILITY = 0;

        // With only showVipEntrance changed, the mask is 0x1: 0x1 & 0x21 is nonzero, so this runs,
        // while 0x1 & 0x22 is 0, so the tutorial block is skipped. Setting true yields VISIBLE,
        // and setting false or null yields GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                // read ShowVipEntrance, null counts as false
                boolean safeUnboxShowVipEntrance = ViewDataBinding.safeUnbox(showVipEntrance);
                dirtyFlags |= safeUnboxShowVipEntrance ? 0x2000L : 0x1000L;
                showVipEntranceViewVISIBILITY = ((safeUnboxShowVipEntrance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // read ShowTutorial, null counts as false
                boolean safeUnboxShowTutorial = ViewDataBinding.safeUnbox(showTutorial);
                dirtyFlags |= safeUnboxShowTutorial ? 0x200L : 0x100L;
                showTutorialViewVISIBILITY = ((safeUnboxShowTutorial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read IsShowFloat, null counts as false
                boolean safeUnboxIsShowFloat = ViewDataBinding.safeUnbox(isShowFloat);
                dirtyFlags |= safeUnboxIsShowFloat ? 0x800L : 0x400L;
                isShowFloatViewVISIBILITY = ((safeUnboxIsShowFloat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read IsShowUnpaid, null counts as false
                boolean safeUnboxIsShowUnpaid = ViewDataBinding.safeUnbox(isShowUnpaid);
                dirtyFlags |= safeUnboxIsShowUnpaid ? 0x80L : 0x40L;
                isShowUnpaidViewVISIBILITY = ((safeUnboxIsShowUnpaid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read ShowCharacter, null counts as false
                boolean safeUnboxShowCharacter = ViewDataBinding.safeUnbox(showCharacter);
                dirtyFlags |= safeUnboxShowCharacter ? 0x8000L : 0x4000L;
                showCharacterViewVISIBILITY = ((safeUnboxShowCharacter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One unpaid flag drives two views, clUnpaid and viewSpace, so both show or hide together.
        if ((dirtyFlags & 0x28L) != 0) {

            this.clUnpaid.setVisibility(isShowUnpaidViewVISIBILITY);
            this.viewSpace.setVisibility(isShowUnpaidViewVISIBILITY);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.clVipCard.setVisibility(showVipEntranceViewVISIBILITY);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.floatingMx.setVisibility(isShowFloatViewVISIBILITY);
        }
        // With showCharacter set to false, the mask is 0x10, and 0x10 & 0x30 is nonzero, so all
        // four character views become GONE in one pass.
        if ((dirtyFlags & 0x30L) != 0) {

            this.ivTopCharacter.setVisibility(showCharacterViewVISIBILITY);
            this.rvHotCharacter.setVisibility(showCharacterViewVISIBILITY);
            this.tvHandpickCharacter.setVisibility(showCharacterViewVISIBILITY);
            this.tvTopCharacterFont.setVisibility(showCharacterViewVISIBILITY);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.ivTopCourse.setVisibility(showTutorialViewVISIBILITY);
            this.mboundView4.setVisibility(showTutorialViewVISIBILITY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showVipEntrance
        flag 1 (0x2L): showTutorial
        flag 2 (0x4L): isShowFloat
        flag 3 (0x8L): isShowUnpaid
        flag 4 (0x10L): showCharacter
        flag 5 (0x20L): null
    flag mapping end*/
}
