/*
 * Keeps two radio ImageViews in opposite states, both driven by one nullable Boolean.
 * setWxSelected stores the value, raises dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the bits under the lock and, if either
 * bit was set, redraws both images. mapBindings fills a five-slot array, and the private
 * constructor picks the two images and the two RelativeLayouts out of it.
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

public class IncludeSubscribePayModelBindingImpl extends IncludeSubscribePayModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two RelativeLayout ids to slots 3 and 4 of the bindings array, matching the
        // casts in the private constructor; slot 0 is not read here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_alipay_pay, 3);
        sViewsWithIds.put(R.id.rl_wx_pay, 4);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeSubscribePayModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeSubscribePayModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Resets the view tag once mapBindings has placed this view in slot 1.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It is separate from the setter's bit 0x1, and
                // executeBindings reacts to either one through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.wxSelected == variableId) {
            setWxSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWxSelected(@Nullable java.lang.Boolean WxSelected) {
        this.mWxSelected = WxSelected;
        // The bit is set under the lock so it is not lost if executeBindings is clearing the flags
        // at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wxSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a setter call after this point leaves its bit
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean wxSelected = mWxSelected;
        // With setWxSelected(true), dirty is 0x1 and 0x1 & 0x3 is nonzero, so mboundView1 gets
        // icon_radio_selected and mboundView2 gets icon_radio_normal. With null, safeUnbox gives
        // false and the two images swap.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(),
                safeUnbox(wxSelected) ? R.drawable.icon_radio_selected : R.drawable.icon_radio_normal));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(),
                !safeUnbox(wxSelected) ? R.drawable.icon_radio_selected : R.drawable.icon_radio_normal));
        }
    }
}
