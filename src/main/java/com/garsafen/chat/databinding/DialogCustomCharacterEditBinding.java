/*
 * Abstract binding for the custom-character edit dialog that exposes four views as final fields
 * and offers static factories that inflate the layout or bind an existing view through the default
 * DataBindingComponent.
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

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.dialog_custom_character_edit.
 */
public abstract class DialogCustomCharacterEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views a subclass has already found and stores them once, so these fields stay
   * fixed for the binding's lifetime.
   */
  public DialogCustomCharacterEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView ivClose, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCustomCharacterEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogCustomCharacterEditBinding>inflateInternal(inflater, R.layout.dialog_custom_character_edit, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static DialogCustomCharacterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up the binding using this layout's id and the default component, then casts the result
   * to this type.
   */
  public static DialogCustomCharacterEditBinding bind(@NonNull View view) {
    return (DialogCustomCharacterEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_custom_character_edit);
  }
}
