/*
 * Implements the subscribe screen's binding. Views are collected from the inflated layout into a
 * 32-slot array. Each variable setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the object lock and refreshes
 * only the views whose bit is set: the bean drives the barrage icon and text, showComment the
 * comment title and list visibility, and showPayLoading a loading container, while wxSelected is
 * forwarded to the included pay model binding. invalidateAll sets a flag that matches every mask,
 * and the included binding is invalidated, rebound and given the lifecycle owner along with this
 * one.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.valmetia.imemodule.BR;

public class ActivitySubscribeBindingImpl extends ActivitySubscribeBinding  {

    /**
     * sIncludes records that slot 1 (clContent) holds an include of include_subscribe_pay_model,
     * whose binding goes into slot 7. sViewsWithIds maps view ids to slots 8 through 31, for views
     * that need a reference but no expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"include_subscribe_pay_model"},
            new int[] {7},
            new int[] {R.layout.include_subscribe_pay_model});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.st_feature, 10);
        sViewsWithIds.put(R.id.rv_function_tab, 11);
        sViewsWithIds.put(R.id.iv_unlock_hint, 12);
        sViewsWithIds.put(R.id.recycler_view_buy_option, 13);
        sViewsWithIds.put(R.id.tv_price_option_tip, 14);
        sViewsWithIds.put(R.id.tv_user_comment, 15);
        sViewsWithIds.put(R.id.tv_vip_user, 16);
        sViewsWithIds.put(R.id.ll_bottom_container, 17);
        sViewsWithIds.put(R.id.rl_btn, 18);
        sViewsWithIds.put(R.id.tv_subscribe, 19);
        sViewsWithIds.put(R.id.rl_countdown, 20);
        sViewsWithIds.put(R.id.tv_countdown_font, 21);
        sViewsWithIds.put(R.id.ct_view, 22);
        sViewsWithIds.put(R.id.vw_assists_line1, 23);
        sViewsWithIds.put(R.id.rl_agree, 24);
        sViewsWithIds.put(R.id.cb_agree, 25);
        sViewsWithIds.put(R.id.tv_vip_agreement, 26);
        sViewsWithIds.put(R.id.view_agree, 27);
        sViewsWithIds.put(R.id.empty_view, 28);
        sViewsWithIds.put(R.id.iv_close, 29);
        sViewsWithIds.put(R.id.vw_place_holder, 30);
        sViewsWithIds.put(R.id.barrage_layout, 31);
    }
    /**
     * mboundView4 comes from slot 4 and has no field in the base class. It is the view whose
     * visibility follows showPayLoading.
     */
    @NonNull
    private final com.ixrivio.base.view.rounded.RoundedLinearLayout mboundView4;
    // all bindings start dirty
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills the 32-slot array. Views with expressions go
     * to slots 0 to 6, the include goes to slot 7, and id-only views go to the slots listed in
     * sViewsWithIds.
     */
    public ActivitySubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 2 gives two observed slots, 0 for inPayModel and 1 for the bean, matching the
     * cases in onFieldChange. The array indices pick each view in the base class's parameter
     * order; for example, slot 0 is the root, rlContainer.
     */
    private ActivitySubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.ixrivio.base.view.rounded.RoundedLinearLayout) bindings[31]
            , (android.widget.CheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garsafen.chat.view.CustomCountdownTimeView) bindings[22]
            , (com.garsafen.chat.view.EmptyView) bindings[28]
            , (com.garsafen.chat.databinding.IncludeSubscribePayModelBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixrivio.base.view.rounded.RoundedConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            );
        // The tags were only markers for mapBindings, so they are cleared once the views are
        // found. setContainedBinding links the included binding as a child of this one.
        this.barrageIconImg.setTag(null);
        this.clContent.setTag(null);
        setContainedBinding(this.inPayModel);
        this.llCommentTitle.setTag(null);
        this.mboundView4 = (com.ixrivio.base.view.rounded.RoundedLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.newTvBarrage.setTag(null);
        this.recyclerViewComment.setTag(null);
        this.rlContainer.setTag(null);
        // setRootTag stores this binding on the root so bind and DataBindingUtil.getBinding can
        // find it later. invalidateAll then marks everything dirty, so the first pass fills every
        // bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the invalidate-all bit, and every mask in executeBindings (0x22, 0x24, 0x28,
        // 0x30) includes it, so the next pass refreshes all views. The field is assigned rather
        // than ORed, because the other bits add nothing once 0x20 is set.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, and its pass runs through executeBindingsOn
        // at the end of this binding's pass.
        inPayModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inPayModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.wxSelected == variableId) {
            setWxSelected((Boolean) variable);
        }
        else if (BR.showComment == variableId) {
            setShowComment((Boolean) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.garsafen.chat.bean.SubscribeBroadcastBean) variable);
        }
        else if (BR.showPayLoading == variableId) {
            setShowPayLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWxSelected(@Nullable java.lang.Boolean WxSelected) {
        this.mWxSelected = WxSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wxSelected);
        super.requestRebind();
    }

    @Override
    public void setShowComment(@Nullable java.lang.Boolean ShowComment) {
        this.mShowComment = ShowComment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showComment);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.garsafen.chat.bean.SubscribeBroadcastBean Bean) {
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setShowPayLoading(@Nullable java.lang.Boolean ShowPayLoading) {
        this.mShowPayLoading = ShowPayLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showPayLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inPayModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInPayModel((com.garsafen.chat.databinding.IncludeSubscribePayModelBinding) object, fieldId);
            case 1 :
                return onChangeBean((com.garsafen.chat.bean.SubscribeBroadcastBean) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored and returns false without touching the flags.
     */
    private boolean onChangeInPayModel(com.garsafen.chat.databinding.IncludeSubscribePayModelBinding InPayModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit 0x2 as setBean, so a whole-object change re-reads the title and icon. A
     * notification for a single property id returns false and changes nothing.
     */
    private boolean onChangeBean(com.garsafen.chat.bean.SubscribeBroadcastBean Bean, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag bits are 0x1 for the include, 0x2 for the bean, 0x4 for wxSelected, 0x8 for
        // showComment, 0x10 for showPayLoading and 0x20 for all. The flags are copied and cleared
        // in one locked step, so a setter that runs during the pass sets fresh bits for another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean wxSelected = mWxSelected;
        java.lang.Boolean showComment = mShowComment;
        java.lang.String beanTitle = null;
        int showPayLoadingViewVISIBLEViewGONE = 0;
        int showCommentViewVISIBLEViewGONE = 0;
        com.garsafen.chat.bean.SubscribeBroadcastBean bean = mBean;
        java.lang.String beanIcon = null;
        java.lang.Boolean showPayLoading = mShowPayLoading;

        // Example: after setShowComment(null) the flags are 0x8, so the 0x28 mask matches, null
        // becomes false and both comment views get View.GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            // read showComment == null ? false : showComment
            showComment = showComment == null ? false : showComment;
            if((dirtyFlags & 0x28L) != 0) {
                if(showComment) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read ShowComment ? View.VISIBLE : View.GONE
            showCommentViewVISIBLEViewGONE = ((showComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If the bean is null, title and icon stay null and are still passed to the adapters
        // below; those calls are not skipped.
        if ((dirtyFlags & 0x22L) != 0) {



                if (bean != null) {
                    // read Bean.title
                    beanTitle = bean.getTitle();
                    // read Bean.icon
                    beanIcon = bean.getIcon();
                }
        }
        // Uses the same null-to-false rule as showComment, so the loading container is VISIBLE
        // only when showPayLoading is true.
        if ((dirtyFlags & 0x30L) != 0) {
            // read showPayLoading == null ? false : showPayLoading
            showPayLoading = showPayLoading == null ? false : showPayLoading;
            if((dirtyFlags & 0x30L) != 0) {
                if(showPayLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read ShowPayLoading ? View.VISIBLE : View.GONE
            showPayLoadingViewVISIBLEViewGONE = ((showPayLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.ixrivio.base.adapter.CommonBindingAdapters.loadCircleImage(this.barrageIconImg, beanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newTvBarrage, beanTitle);
        }
        // wxSelected is forwarded as is, including null, and the included binding applies it
        // during its own pass.
        if ((dirtyFlags & 0x24L) != 0) {
            this.inPayModel.setWxSelected(wxSelected);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.llCommentTitle.setVisibility(showCommentViewVISIBLEViewGONE);
            this.recyclerViewComment.setVisibility(showCommentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setVisibility(showPayLoadingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work last, after wxSelected has been passed to it,
        // so the include sees the new value in this same pass.
        executeBindingsOn(inPayModel);
    }
}
