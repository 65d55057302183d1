/*
 * Binds the cold-boot subscription screen. One walk of the tree fills 22 slots, and the included
 * pay-model layout is wrapped in its own child binding. The setters for showPayLoading and
 * wxSelected store the value, set a bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock and applies only what changed: it shows or hides the loading
 * overlay and passes wxSelected on to the child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also call into the child, so the two bindings stay in step.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.valmetia.imemodule.BR;

/**
 * Keeps one bit per input in mDirtyFlags: 0x1 showPayLoading, 0x2 wxSelected, 0x4 everything. The
 * pay model is included in the bottom container (slot 1) and gets wxSelected from here; the pay
 * loading overlay is slot 3.
 */
public class ActivitySubscribeColdBootBindingImpl extends ActivitySubscribeColdBootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1; its root lands in slot 2 and is wrapped in the binding
        // passed to the base as inPayModelLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1,
            new String[] {"include_item_cold_boot_pay_model"},
            new int[] {2},
            new int[] {R.layout.include_item_cold_boot_pay_model});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_agree, 4);
        sViewsWithIds.put(R.id.cl_countdown_timer, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.fl_unlock_btn, 7);
        sViewsWithIds.put(R.id.fv_player, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.iv_sound_switch, 10);
        sViewsWithIds.put(R.id.pag_view, 11);
        sViewsWithIds.put(R.id.recycler_view_buy_option, 12);
        sViewsWithIds.put(R.id.rl_agree, 13);
        sViewsWithIds.put(R.id.rl_boot_container, 14);
        sViewsWithIds.put(R.id.rl_close, 15);
        sViewsWithIds.put(R.id.tv_countdown, 16);
        sViewsWithIds.put(R.id.tv_countdown_font, 17);
        sViewsWithIds.put(R.id.tv_price_option_tip, 18);
        sViewsWithIds.put(R.id.tv_subscribe, 19);
        sViewsWithIds.put(R.id.tv_vip_agreement, 20);
        sViewsWithIds.put(R.id.view_agree, 21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySubscribeColdBootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 matches the IncludedLayouts size, so every index up to 21 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySubscribeColdBootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.garsafen.chat.view.EmptyView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.feo.kpler.FKerVideoView) bindings[8]
            , (com.garsafen.chat.databinding.IncludeItemColdBootPayModelBinding) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (org.libpag.PAGView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.garsafen.chat.view.CustomCountdownTimeView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            );
        this.llBottomContainer.setTag(null);
        // Links the included binding to this one before invalidateAll below calls into it.
        setContainedBinding(this.inPayModelLayout);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Must run last: invalidateAll touches inPayModelLayout, which is only usable once set
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; executeBindings picks it up through both the 0x5
                // and 0x6 masks, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        inPayModelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no own changes, pending work in the included binding still counts.
        return inPayModelLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state unchanged and returns false; a non-Boolean value for these ids
        // throws ClassCastException at the cast.
        if (BR.showPayLoading == variableId) {
            setShowPayLoading((java.lang.Boolean) variable);
        }
        else if (BR.wxSelected == variableId) {
            setWxSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowPayLoading(@Nullable java.lang.Boolean ShowPayLoading) {
        // A null value is kept and later unboxed by safeUnbox to false, which hides the overlay.
        this.mShowPayLoading = ShowPayLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showPayLoading);
        // Defers view work to executeBindings, so several setter calls before the next pass are
        // applied together.
        super.requestRebind();
    }

    @Override
    public void setWxSelected(@Nullable java.lang.Boolean WxSelected) {
        this.mWxSelected = WxSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wxSelected);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner so it observes with the same lifecycle.
        inPayModelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Values set after this point raise new bits and a new rebind, so none is lost between
            // read and reset.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showPayLoading = mShowPayLoading;
        java.lang.Boolean wxSelected = mWxSelected;
        // Example: after only setWxSelected the flags are 0x2, and 0x2 & 0x5 is 0, so the overlay
        // keeps its current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setVisibility(safeUnbox(showPayLoading) ? View.VISIBLE : View.GONE);
        }
        // After the constructor the flags are 0x4, and 0x4 & 0x6 is nonzero, so the child receives
        // wxSelected, even a null one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.inPayModelLayout.setWxSelected(wxSelected);
        }
        // Runs the child's pending bindings after its variable was set above, so the new value
        // shows in this same pass.
        executeBindingsOn(inPayModelLayout);
    }
}
