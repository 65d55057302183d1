/*
 * Binds two nullable Boolean variables to the views of a loading dialog. showBgColor picks a white
 * or transparent background for the rounded layout, and showDescription shows the description text
 * or hides it with GONE. Each setter stores its value, sets its own dirty bit under the object
 * lock, notifies listeners and asks for a rebind. executeBindings then takes and clears the bits
 * and updates only the views whose bits are set. The constructor finds the views through
 * mapBindings, clears their tags and calls invalidateAll, so the first pass updates every bound
 * view.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsafen.chat.R;
import com.valmetia.imemodule.BR;

public class DialogLoadingBindingImpl extends DialogLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading image gets slot 3, which the superclass receives as a PAGView. Slots 0 to 2
        // have no entry here, and the constructor casts them as the root frame, the rounded layout
        // and the description text.
        sViewsWithIds.put(R.id.loading_image, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final com.ixrivio.base.view.rounded.RoundedLinearLayout roundedLinearLayout;

    public DialogLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, so slots 0 to 3 are valid. mapBindings fills that
        // array before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.libpag.PAGView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, once the field holds a reference
        // to it.
        this.frameLayout.setTag(null);
        this.roundedLinearLayout = (com.ixrivio.base.view.rounded.RoundedLinearLayout) bindings[1];
        this.roundedLinearLayout.setTag(null);
        this.tvDescription.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this object.
        setRootTag(root);
        // Runs after the views are assigned, so the rebind it requests finds every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no variable. It forces one full pass, and
                // executeBindings honours it because its masks 0x5 and 0x6 include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was not taken.
        boolean variableSet = true;
        if (BR.showBgColor == variableId) {
            // A value that is not a Boolean fails here with a ClassCastException.
            setShowBgColor((java.lang.Boolean) variable);
        }
        else if (BR.showDescription == variableId) {
            setShowDescription((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBgColor(@Nullable java.lang.Boolean ShowBgColor) {
        this.mShowBgColor = ShowBgColor;
        synchronized(this) {
            // OR keeps any bits already pending, so a change made before the next pass is not
            // dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showBgColor);
        // Asks for an executeBindings pass. Setting several variables in a row sets several bits
        // before that pass runs.
        super.requestRebind();
    }
    @Override
    public void setShowDescription(@Nullable java.lang.Boolean ShowDescription) {
        this.mShowDescription = ShowDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDescription);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the bits and clears them under the lock. A setter that runs during the pass sets
        // fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showBgColor = mShowBgColor;
        java.lang.Boolean showDescription = mShowDescription;
        int showBgColorWhiteTransparent = 0;
        int showDescriptionViewVISIBLEViewGONE = 0;

        // 0x5 is flag 0 (showBgColor) plus flag 2 (full invalidate), 0x6 is flag 1
        // (showDescription) plus flag 2. safeUnbox maps null to false, so a null value gives a
        // transparent background or GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read showBgColor ? R.color.white : R.color.transparent
                showBgColorWhiteTransparent = (androidx.databinding.ViewDataBinding.safeUnbox(showBgColor))? (getColorFromResource(roundedLinearLayout, com.garsafen.chat.R.color.white)):(getColorFromResource(roundedLinearLayout, com.garsafen.chat.R.color.transparent));
        }
        // For example, setShowDescription(true) alone leaves the bits at 0x2. 0x2 & 0x6 is
        // nonzero, so the text becomes VISIBLE, and 0x2 & 0x5 is zero, so the background is left
        // as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                // read showDescription ? View.VISIBLE : View.GONE
                showDescriptionViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(showDescription))? (android.view.View.VISIBLE):(android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The color int is wrapped as a drawable and set as the background of the rounded
            // layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.roundedLinearLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(showBgColorWhiteTransparent));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the visibility changes. The text itself is not bound here.
            this.tvDescription.setVisibility(showDescriptionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBgColor
        flag 1 (0x2L): showDescription
        flag 2 (0x4L): null
    flag mapping end*/
}
