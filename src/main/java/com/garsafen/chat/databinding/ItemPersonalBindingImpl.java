/*
 * Concrete binding for item_personal that locates its eleven views once and otherwise only tracks
 * a pending-rebind bit. The constructor order matters: views are mapped and passed to the base
 * fields, the root is tagged so that bind can find this binding later, and invalidateAll then
 * schedules the first pass. executeBindings has nothing to apply and only clears the bit.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

public class ItemPersonalBindingImpl extends ItemPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 11, in the same order as the base constructor's view
        // parameters; changing one side without the other would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_heart, 2);
        sViewsWithIds.put(R.id.iv_rank_num, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.iv_top_label, 5);
        sViewsWithIds.put(R.id.iv_vip_label, 6);
        sViewsWithIds.put(R.id.rating_star, 7);
        sViewsWithIds.put(R.id.rl_container, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_use_count, 10);
        sViewsWithIds.put(R.id.vw_avatar_bg, 11);
    }
    /**
     * All bits are set before construction finishes; invalidateAll then leaves only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, because the highest mapped index is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A ClassCastException here means the view with that id in the layout is not of the
        // declared type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.garsafen.chat.view.RatingStarView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so nothing is kept and every id reports true.
        return variableSet;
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
            mDirtyFlags = 0;
        }
    }
}
