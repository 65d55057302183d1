/*
 * Binds three nullable Boolean variables to a login dialog. showWXLogin and showPhoneLogin show or
 * hide the two login containers with VISIBLE or GONE, and checked picks the selected or normal
 * radio drawable for the checkbox. Bits 0x1, 0x2 and 0x4 mark the three variables, and 0x8 marks a
 * full invalidation. Setters OR in their bit under the object lock and request a rebind, then
 * executeBindings takes and clears the bits. Its masks 0x9, 0xa and 0xc each pair one variable bit
 * with the full bit.
 */
package com.garsafen.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsafen.chat.R;
import com.valmetia.imemodule.BR;

public class DialogLoginBindingImpl extends DialogLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The seven ids take slots 4 to 10. Slots 0 to 3 have no entry here, and the constructor
        // casts them as the root frame, the two rounded frames and the checkbox image.
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_wx, 6);
        sViewsWithIds.put(R.id.tv_phone_login, 7);
        sViewsWithIds.put(R.id.rl_deal, 8);
        sViewsWithIds.put(R.id.tv_deal, 9);
        sViewsWithIds.put(R.id.vw_deal, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, matching slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrivio.base.view.rounded.RoundedFrameLayout) bindings[2]
            , (com.ixrivio.base.view.rounded.RoundedFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.ixrivio.base.view.rounded.RoundedTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Tags are cleared only on the root and the three views this binding updates.
        this.flPhoneLogin.setTag(null);
        this.flWxLogin.setTag(null);
        this.ivCheckbox.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Called after the super call has set the view fields, so the first pass can update them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 forces one pass that updates every view, because each of the three masks in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some view update is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id. A value of the wrong type fails in its cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.showWXLogin == variableId) {
            setShowWXLogin((java.lang.Boolean) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.showPhoneLogin == variableId) {
            setShowPhoneLogin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowWXLogin(@Nullable java.lang.Boolean ShowWXLogin) {
        this.mShowWXLogin = ShowWXLogin;
        synchronized(this) {
            // OR leaves the other two pending bits as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showWXLogin);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setShowPhoneLogin(@Nullable java.lang.Boolean ShowPhoneLogin) {
        this.mShowPhoneLogin = ShowPhoneLogin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showPhoneLogin);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets bits for a
            // later pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showWXLogin = mShowWXLogin;
        java.lang.Boolean checked = mChecked;
        java.lang.Boolean showPhoneLogin = mShowPhoneLogin;
        int showWXLoginViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable checkedIconRadioSelectedIconRadioNormal = null;
        int showPhoneLoginViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // read showWXLogin ? View.VISIBLE : View.GONE
                showWXLoginViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(showWXLogin))? (android.view.View.VISIBLE):(android.view.View.GONE);
        }
        // For example, setChecked(true) alone gives bits 0x2. 0x2 & 0xa is nonzero, so the
        // selected drawable is loaded, while 0x2 & 0x9 and 0x2 & 0xc are zero, so neither
        // container changes.
        if ((dirtyFlags & 0xaL) != 0) {

                // read checked ? @drawable/icon_radio_selected : @drawable/icon_radio_normal
                checkedIconRadioSelectedIconRadioNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCheckbox.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(checked) ? com.garsafen.chat.R.drawable.icon_radio_selected : com.garsafen.chat.R.drawable.icon_radio_normal);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read showPhoneLogin ? View.VISIBLE : View.GONE
                showPhoneLoginViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(showPhoneLogin))? (android.view.View.VISIBLE):(android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The phone and WeChat containers have separate masks, so one can change without the
            // other.
            this.flPhoneLogin.setVisibility(showPhoneLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.flWxLogin.setVisibility(showWXLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The drawable goes on the background of the image view, not on its image content.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCheckbox, checkedIconRadioSelectedIconRadioNormal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showWXLogin
        flag 1 (0x2L): checked
        flag 2 (0x4L): showPhoneLogin
        flag 3 (0x8L): null
    flag mapping end*/
}
