/*
 * Concrete binding for activity_guide_to_user_order_kb: the public constructor maps the inflated
 * tree once with mapBindings, placing each view named in sViewsWithIds into a slot, and the
 * private constructor casts slots 1 to 5 into the base fields. No variable or observed field is
 * kept, so setVariable stores nothing, onFieldChange reports no change and executeBindings writes
 * no view. The dirty flag is the only shared state, always accessed under the instance lock.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

public class ActivityGuideToUserOrderKbBindingImpl extends ActivityGuideToUserOrderKbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 line up with the casts in the private constructor; adding a view needs a
        // new entry, a bigger array and a new cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_go_on, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    /**
     * Begins with all bits set, then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGuideToUserOrderKbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots because the top index is 5 (tv_title) and indices start at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGuideToUserOrderKbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags the root with this binding so rebinding the same view returns it without mapping
        // again.
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so the locked reads elsewhere see the new value.
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind that later calls executeBindings; nothing is applied here.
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
        // Every id is reported as accepted though no value is stored.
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
        synchronized(this) {
            // Reading and clearing together under the lock keeps an invalidateAll that arrives
            // afterwards from being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
