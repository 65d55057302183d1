/*
 * Concrete binding for activity_prologue_speech_detail. It resolves seven views by id plus one
 * unnamed frame, stores the showPayLoading flag, and toggles that frame's visibility from it. Two
 * dirty bits drive the cycle: 0x1 is set when the variable changes and 0x2 is set by
 * invalidateAll. executeBindings clears both and reapplies the visibility if either was set.
 * Callers either use setShowPayLoading directly or use setVariable with the matching BR id.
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

public class ActivityPrologueSpeechDetailBindingImpl extends ActivityPrologueSpeechDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 come from ids. Slot 1 is left for the frame that has no id and is resolved
        // by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.hsw_auto_layout, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
        sViewsWithIds.put(R.id.rv_speech, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    /**
     * The frame whose visibility follows showPayLoading. It is reachable only from inside this
     * class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * All bits start set. The constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPrologueSpeechDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: slot 0 plus slots 1 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPrologueSpeechDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garsafen.chat.view.EmptyView) bindings[2]
            , (com.garsafen.chat.view.HorizontalScrollAutoWrapLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 1 holds the tagged frame, which is filled without an id entry.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the lookup tag once the frame has been found, so that it is no longer needed on
        // the view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2. The 0x3 mask in executeBindings still
                // covers it, so the first pass applies the visibility even if the variable was
                // never set.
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
        // Only BR.showPayLoading, taken from the imported BR class, is handled. Any other id
        // leaves state unchanged and returns false.
        if (BR.showPayLoading == variableId) {
            // The cast throws if variable is a non-null object that is not a Boolean.
            setShowPayLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowPayLoading(@Nullable java.lang.Boolean ShowPayLoading) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit reads
        // the new value.
        this.mShowPayLoading = ShowPayLoading;
        synchronized(this) {
            // ORs in bit 0x1, keeping any pending 0x2. For example, if invalidateAll has not run
            // yet, the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the change before the rebind is scheduled.
        notifyPropertyChanged(BR.showPayLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so that a setter call made during the
            // rebind sets them again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released. A setter racing with this read only causes
        // a further rebind.
        java.lang.Boolean showPayLoading = mShowPayLoading;
        // The mask 0x3 matches both the variable bit 0x1 and the invalidate-all bit 0x2. For
        // example, flags 0x1 give 0x1 & 0x3 = 1, and the visibility is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox treats null as false, so an unset or null flag hides the frame with GONE,
            // and only true shows it.
            this.mboundView1.setVisibility(safeUnbox(showPayLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
