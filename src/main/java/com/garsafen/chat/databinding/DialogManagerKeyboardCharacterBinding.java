/*
 * Holds public references to nine views of the keyboard character manager dialog: its root frame,
 * the button and guide containers, the loading frame, the close icon, a RecyclerView and three
 * rounded text views. The subclass supplies the views through the constructor. The static bind and
 * inflate methods give a binding for this layout, either from a view that already exists or from a
 * fresh inflation. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which do the work.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.garsafen.chat.R;

public abstract class DialogManagerKeyboardCharacterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final FrameLayout flGuideContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedTextView tvAdd;

  @NonNull
  public final RoundedTextView tvHint;

  @NonNull
  public final RoundedTextView tvSave;

  /**
   * Takes the views already found by the subclass and stores each one in its field.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public DialogManagerKeyboardCharacterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBtn, FrameLayout flGuideContainer, FrameLayout flRoot,
      FrameLayout frameLoading, AppCompatImageView ivClose, RecyclerView recyclerView,
      RoundedTextView tvAdd, RoundedTextView tvHint, RoundedTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBtn = flBtn;
    this.flGuideContainer = flGuideContainer;
    this.flRoot = flRoot;
    this.frameLoading = frameLoading;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
  }

  public static DialogManagerKeyboardCharacterBinding bind(@NonNull View view) {
    // Uses the default binding component for the binding of a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogManagerKeyboardCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, which must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogManagerKeyboardCharacterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the given view, and casts the
    // result to this type.
    return (DialogManagerKeyboardCharacterBinding)bind(component, view, R.layout.dialog_manager_keyboard_character);
  }

  @Deprecated
  @NonNull
  public static DialogManagerKeyboardCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data binding library and returns its binding, typed to this
    // class.
    return ViewDataBinding.<DialogManagerKeyboardCharacterBinding>inflateInternal(inflater, R.layout.dialog_manager_keyboard_character, root, attachToRoot, component);
  }

  @NonNull
  public static DialogManagerKeyboardCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManagerKeyboardCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<DialogManagerKeyboardCharacterBinding>inflateInternal(inflater, R.layout.dialog_manager_keyboard_character, null, false, component);
  }
}
