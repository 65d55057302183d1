/*
 * Abstract binding for the login agreement dialog, exposing two button text views and an agreement
 * text view, with factories that inflate the layout or bind an already inflated view.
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
 * Base binding for R.layout.dialog_login_agreement.
 */
public abstract class DialogLoginAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvDeal;

  /**
   * Takes the three views in a fixed order, which the subclass must follow when it passes them.
   */
  public DialogLoginAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBtn, TextView tvBtnNo, TextView tvDeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.tvDeal = tvDeal;
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogLoginAgreementBinding>inflateInternal(inflater, R.layout.dialog_login_agreement, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  public static DialogLoginAgreementBinding bind(@NonNull View view) {
    // Uses the default component and this layout's id, then narrows the result to this type.
    return (DialogLoginAgreementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_login_agreement);
  }
}
