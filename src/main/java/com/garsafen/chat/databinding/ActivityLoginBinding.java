/*
 * Holds typed references to five views of the activity_login layout: two EditTexts, an ImageView
 * and two TextViews. The inflate overloads build the tree through ViewDataBinding.inflateInternal
 * with the default component, and bind attaches to a view already inflated from this layout; a
 * concrete subclass finds the views and passes them to the constructor, which only assigns the
 * final fields.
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
 * Base binding for R.layout.activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGetVerify;

  @NonNull
  public final TextView tvLogin;

  /**
   * etMobile and etVerifyCode share a type, as do tvGetVerify and tvLogin, so the subclass must
   * pass them in this order; a swap compiles but binds the wrong views.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etMobile, EditText etVerifyCode, ImageView ivBack, TextView tvGetVerify, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.tvGetVerify = tvGetVerify;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id chooses the concrete binding, with root and attachToRoot used as in
    // LayoutInflater.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that the caller must add, since no parent is given.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Valid only for a view from activity_login, as that layout id selects the class behind the
    // cast.
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
