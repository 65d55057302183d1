/*
 * Holds typed references to seven views of the activity_feedback layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with the default binding component, and bind
 * passes the layout id along, so a concrete subclass finds the views and hands them to the
 * constructor, which only stores them. The fields are final and set once, so they stay tied to the
 * view tree this binding was created from.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_feedback.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleViewUpload;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvInputContentLength;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Argument order must match the order in which the subclass casts its bindings array; etContact
   * and etFeedbackContent are both EditText, so a swap would still compile but put each field on
   * the other view.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContact, EditText etFeedbackContent, ImageView ivBack, RecyclerView recycleViewUpload, RecyclerView rvCategory, TextView tvInputContentLength, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etFeedbackContent = etFeedbackContent;
    this.ivBack = ivBack;
    this.recycleViewUpload = recycleViewUpload;
    this.rvCategory = rvCategory;
    this.tvInputContentLength = tvInputContentLength;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id selects which concrete binding class is built; the root and attachToRoot flag
    // are passed through unchanged, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must add the
    // root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // The cast only holds if the view was inflated from activity_feedback, since bind is given
    // that layout id to choose the class.
    return (ActivityFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feedback);
  }
}
