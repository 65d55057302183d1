/*
 * Abstract binding for the keyboard guide dialog; it holds the single tvAddKeyboard view and
 * provides inflate and bind factories tied to that layout and the default binding component.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Base binding for R.layout.dialog_guide_generate_to_order_kb.
 */
public abstract class DialogGuideGenerateToOrderKbBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddKeyboard;

  /**
   * Stores the view a subclass located, so callers reach it directly instead of searching by id.
   */
  public DialogGuideGenerateToOrderKbBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddKeyboard = tvAddKeyboard;
  }

  @NonNull
  public static DialogGuideGenerateToOrderKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both inflate overloads end here, passing the layout id and the default component to
    // ViewDataBinding.
    return ViewDataBinding.<DialogGuideGenerateToOrderKbBinding>inflateInternal(inflater, R.layout.dialog_guide_generate_to_order_kb, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGuideGenerateToOrderKbBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the returned root is not added to any view group.
    return inflate(inflater, null, false);
  }

  public static DialogGuideGenerateToOrderKbBinding bind(@NonNull View view) {
    return (DialogGuideGenerateToOrderKbBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_guide_generate_to_order_kb);
  }
}
