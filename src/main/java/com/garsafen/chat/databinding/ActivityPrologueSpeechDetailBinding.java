/*
 * Binds the activity_prologue_speech_detail layout: seven views fixed at construction, plus one
 * bindable Boolean, showPayLoading, that the layout uses. Callers set the Boolean through the
 * abstract setter, and the concrete subclass stores it and schedules a rebind that updates the
 * views. getShowPayLoading returns the stored value directly, so it is null until the setter is
 * first called. The inflate and bind methods both use the default component.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.EmptyView;
import com.garsafen.chat.view.HorizontalScrollAutoWrapLayout;

/**
 * Base binding for R.layout.activity_prologue_speech_detail.
 */
public abstract class ActivityPrologueSpeechDetailBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HorizontalScrollAutoWrapLayout hswAutoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RecyclerView rvSpeech;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Boolean mShowPayLoading;

  /**
   * The seven views arrive in this order from the subclass. ivBack and ivDel share a type, as do
   * tvSubmit and tvTitle, so their order is not checked by the compiler.
   */
  public ActivityPrologueSpeechDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, HorizontalScrollAutoWrapLayout hswAutoLayout, ImageView ivBack, ImageView ivDel, RecyclerView rvSpeech, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.hswAutoLayout = hswAutoLayout;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.rvSpeech = rvSpeech;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies listeners, and schedules a rebind. A
   * null value is accepted.
   */
  public abstract void setShowPayLoading(@Nullable Boolean showPayLoading);

  @Nullable
  public Boolean getShowPayLoading() {
    // Returns the last value set, or null if the setter has never been called.
    return mShowPayLoading;
  }

  @NonNull
  public static ActivityPrologueSpeechDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding registered for this layout id. Its variable starts out unset.
    return ViewDataBinding.<ActivityPrologueSpeechDetailBinding>inflateInternal(inflater, R.layout.activity_prologue_speech_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrologueSpeechDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  public static ActivityPrologueSpeechDetailBinding bind(@NonNull View view) {
    // Only valid on this layout's root view, because lookup is keyed on its layout id.
    return (ActivityPrologueSpeechDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_prologue_speech_detail);
  }
}
