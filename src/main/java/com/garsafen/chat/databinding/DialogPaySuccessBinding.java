/*
 * Holds public references to four views of a pay success dialog: a background image, a title, an
 * expiry text and a rounded submit text view. The static bind and inflate methods give the binding
 * for the dialog_pay_success layout, either for an existing view or from a new inflation. The
 * overloads without a component pass the default component from DataBindingUtil to the deprecated
 * overloads. Those call into ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.garsafen.chat.R;

public abstract class DialogPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final RoundedTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the view references that the subclass found during its own construction.
   */
  public DialogPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBg, TextView tvExpire, RoundedTextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvExpire = tvExpire;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  public static DialogPaySuccessBinding bind(@NonNull View view) {
    // Uses the default binding component for the binding of an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the shared bind call is cast to this binding type.
    return (DialogPaySuccessBinding)bind(component, view, R.layout.dialog_pay_success);
  }

  @Deprecated
  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<DialogPaySuccessBinding>inflateInternal(inflater, R.layout.dialog_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller places the returned root view itself.
    return ViewDataBinding.<DialogPaySuccessBinding>inflateInternal(inflater, R.layout.dialog_pay_success, null, false, component);
  }
}
