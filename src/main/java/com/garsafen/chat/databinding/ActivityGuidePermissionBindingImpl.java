/*
 * Concrete binding for activity_guide_permission: the public constructor runs mapBindings once
 * over the inflated tree, placing each view found through sViewsWithIds into a numbered slot, and
 * the private constructor casts slots 1 to 8 into the base fields. Nothing is data-bound, so
 * setVariable keeps no value, onFieldChange never reports a change and executeBindings writes no
 * view. mDirtyFlags is the sole shared state, read and written only under the instance lock: set
 * by invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

public class ActivityGuidePermissionBindingImpl extends ActivityGuidePermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 here must match the cast positions in the private constructor; adding a
        // view means a new entry, a bigger array size and another cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_first_to_permission, 2);
        sViewsWithIds.put(R.id.iv_second_to_permission, 3);
        sViewsWithIds.put(R.id.rl_first, 4);
        sViewsWithIds.put(R.id.rl_second, 5);
        sViewsWithIds.put(R.id.tv_first, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
        sViewsWithIds.put(R.id.tv_second, 8);
    }
    /**
     * All bits start set; the constructor immediately narrows this to 1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGuidePermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the largest index in sViewsWithIds is 8, and the array is indexed from 0, so
        // it needs 8 + 1 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGuidePermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Stores this binding as the root's tag so that binding the same view again finds it
        // rather than mapping a second time.
        setRootTag(root);
        // Leaves the binding dirty from the start, so hasPendingBindings answers true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps the write ordered with the locked reads in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; it only queues the rebind that later calls
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the constructor's 1 or the
            // all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id even though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked block means an invalidateAll arriving
        // afterwards marks the binding dirty again instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
