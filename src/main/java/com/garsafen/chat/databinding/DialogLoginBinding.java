/*
 * Abstract binding for the login dialog. It exposes ten views covering the phone and Wx login
 * entries, a checkbox, the close button, the title and the agreement row, plus three nullable
 * Boolean variables that a subclass applies to the layout. Callers drive the dialog's state
 * through the abstract setters and get instances from the inflate or bind factories.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.ixrivio.base.view.rounded.RoundedFrameLayout;
import com.ixrivio.base.view.rounded.RoundedTextView;

/**
 * Base binding for R.layout.dialog_login. It has setters and no getters for its variables, so a caller inside run {} on it reads its own fields.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final RoundedFrameLayout flPhoneLogin;

  @NonNull
  public final RoundedFrameLayout flWxLogin;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlDeal;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final RoundedTextView tvPhoneLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final View vwDeal;

  /**
   * All three flags are boxed, so each is null until its setter runs, and null is a value the
   * setters accept.
   */
  @Bindable
  protected Boolean mShowWXLogin;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected Boolean mShowPhoneLogin;

  /**
   * Assigns ten views in the order listed; a subclass passing them in another order would mix up
   * same-typed fields such as tvDeal, tvTitle and tvWx.
   */
  public DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedFrameLayout flPhoneLogin, RoundedFrameLayout flWxLogin, ImageView ivCheckbox, AppCompatImageView ivClose, RelativeLayout rlDeal, TextView tvDeal, RoundedTextView tvPhoneLogin, TextView tvTitle, TextView tvWx, View vwDeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPhoneLogin = flPhoneLogin;
    this.flWxLogin = flWxLogin;
    this.ivCheckbox = ivCheckbox;
    this.ivClose = ivClose;
    this.rlDeal = rlDeal;
    this.tvDeal = tvDeal;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.vwDeal = vwDeal;
  }

  /**
   * The setters are abstract; the concrete subclass decides how each flag reaches the views.
   */
  public abstract void setShowWXLogin(@Nullable Boolean showWXLogin);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setShowPhoneLogin(@Nullable Boolean showPhoneLogin);

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root itself, for example as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return (DialogLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_login);
  }
}
