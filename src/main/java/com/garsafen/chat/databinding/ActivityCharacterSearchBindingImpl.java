/*
 * Concrete binding for the character search screen. It locates the nine id-tagged views in the
 * inflated hierarchy, hands them to the base constructor, and runs the data binding dirty-flag
 * cycle with no bound expressions. invalidateAll marks the binding dirty and asks for a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether a clear is still
 * outstanding. All three share mDirtyFlags under the object's lock.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

public class ActivityCharacterSearchBindingImpl extends ActivityCharacterSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. The nine ids use slots 1 to 9
     * and the constructor never reads slot 0, which is why the size passed is 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_wrap_recommend, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.fl_search_result_container, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_hot_title, 6);
        sViewsWithIds.put(R.id.rv_hot, 7);
        sViewsWithIds.put(R.id.tv_recommend_title, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCharacterSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view whose id is R.id.et_search is placed in bindings[3] and cast to
        // EditText for etSearch; a view of another type under that id would fail the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCharacterSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garsafen.chat.view.AutoWrapLayout) bindings[1]
            , (com.garsafen.chat.view.EmptyView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Tagging the root before requesting the first pass lets DataBindingUtil.getBinding return
        // this instance from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; requestRebind schedules executeBindings for later
        // instead of running it here.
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
        // Returns true for any id and stores nothing, as this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means an invalidateAll from another thread is
        // either consumed by this pass or sets the flag again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
