/*
 * Connects the keyboard buy-option layout to its two text views and tracks the bean variable with
 * a two-bit dirty mask. Bit 0x1 marks a new bean and bit 0x2 marks a full invalidation. setBean
 * and invalidateAll set these bits and request a rebind. executeBindings then takes and clears the
 * mask under the object's lock and reads the current bean.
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

public class ItemSubscribeKeyboardBuyOptionBindingImpl extends ItemSubscribeKeyboardBuyOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tv_daily_cost fills slot 1 and tv_price fills slot 2 of the bindings array, which the
        // private constructor casts in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_daily_cost, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubscribeKeyboardBuyOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries give indexes 0 to 2, one past the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubscribeKeyboardBuyOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bean bit is replaced: a mask of 0x1
                // becomes 0x2, because a full rebind covers the bean as well.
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
        // Only the bean id is accepted, and any other id returns false with nothing changed. Under
        // the bean id, a value of another type throws ClassCastException, while null passes and
        // clears the bean.
        if (BR.bean == variableId) {
            setBean((com.garsafen.chat.bean.SubscribeVipOptionBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.garsafen.chat.bean.SubscribeVipOptionBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORs so that an earlier invalidate bit survives: after construction the mask is 0x2,
            // and setBean makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a setBean that lands after this block
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsafen.chat.bean.SubscribeVipOptionBean bean = mBean;
    }
}
