/*
 * Concrete binding for the tutorial item that turns its two Boolean variables into view
 * visibility. Each setter records its value, sets its own dirty bit, notifies observers and
 * requests a rebind. executeBindings later reads the bits under the lock and updates only the
 * affected views. Two views without ids are held privately in mboundView1 and mboundView2.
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

public class ItemNewTutorialsBindingImpl extends ItemNewTutorialsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 go to the public fields; slots 1 and 2 are filled by mapBindings from the
        // layout's binding tags rather than from ids.
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.iv_like, 4);
        sViewsWithIds.put(R.id.tv_browse_count, 5);
        sViewsWithIds.put(R.id.tv_like_count, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Bit 0x1 marks a change to isRecommend, 0x2 a change to isVideo, and 0x4 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNewTutorialsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNewTutorialsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that was used to locate this view during mapping, now that the view has
        // been captured.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks in executeBindings (0x5 and 0x6), so a full invalidation
                // refreshes both views.
                mDirtyFlags = 0x4L;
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
        if (BR.isRecommend == variableId) {
            // The cast throws ClassCastException if a non-Boolean is passed for this id.
            setIsRecommend((java.lang.Boolean) variable);
        }
        else if (BR.isVideo == variableId) {
            setIsVideo((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids leave both variables untouched and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsRecommend(@Nullable java.lang.Boolean IsRecommend) {
        this.mIsRecommend = IsRecommend;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending isVideo change is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRecommend);
        super.requestRebind();
    }

    @Override
    public void setIsVideo(@Nullable java.lang.Boolean IsVideo) {
        this.mIsVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVideo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock, so a setter running
        // meanwhile leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRecommend = mIsRecommend;
        java.lang.Boolean isVideo = mIsVideo;
        // Example: after setIsVideo(true) alone, dirtyFlags is 0x2. Since 0x2 & 0x5 is 0,
        // mboundView1 is left alone, and since 0x2 & 0x6 is 2, mboundView2 becomes VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null isRecommend into false, so an unset value hides the view with
            // GONE.
            this.mboundView1.setVisibility(safeUnbox(isRecommend) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(safeUnbox(isVideo) ? View.VISIBLE : View.GONE);
        }
    }
}
