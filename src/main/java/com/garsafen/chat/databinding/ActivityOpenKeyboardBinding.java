/*
 * Holds typed references to the six views of the activity_open_keyboard layout: a text input and
 * the frame around it, a back image, a list, and two text views. The binding is created either by
 * inflating the layout through inflate or by wrapping an existing root through bind, and both use
 * the default component. The concrete subclass resolves the views and passes them to the
 * constructor in parameter order.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.activity_open_keyboard.
 */
public abstract class ActivityOpenKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBottom;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLookTutorials;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order (input, frame, back image, list, two text views) must match the casts in
   * the subclass. Two parameters share the TextView type, so a swap would compile but assign the
   * wrong views.
   */
  public ActivityOpenKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etBottom, FrameLayout flBottom, ImageView ivBack, RecyclerView recyclerView, TextView tvLookTutorials, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBottom = etBottom;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvLookTutorials = tvLookTutorials;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOpenKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates activity_open_keyboard and returns the binding registered for that layout id.
    return ViewDataBinding.<ActivityOpenKeyboardBinding>inflateInternal(inflater, R.layout.activity_open_keyboard, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityOpenKeyboardBinding bind(@NonNull View view) {
    // The view must be this layout's root, because the binding is looked up by the
    // activity_open_keyboard layout id.
    return (ActivityOpenKeyboardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_open_keyboard);
  }
}
