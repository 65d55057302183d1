/*
 * Abstract binding for the loading dialog that exposes a PAG animation view and a description text
 * view, plus two nullable Boolean variables that a subclass applies to the layout. Callers set the
 * flags through the abstract setters and create instances with the inflate or bind factories.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import org.libpag.PAGView;

/**
 * Base binding for R.layout.dialog_loading. It has setters and no getters for its variables, so a caller inside run {} on it reads its own fields.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final PAGView loadingImage;

  @NonNull
  public final TextView tvDescription;

  /**
   * Both flags are boxed Booleans, so besides true and false they can be null, which is also what
   * they hold before any setter call.
   */
  @Bindable
  protected Boolean mShowBgColor;

  @Bindable
  protected Boolean mShowDescription;

  public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, PAGView loadingImage, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
    this.tvDescription = tvDescription;
  }

  /**
   * Abstract, so the concrete subclass decides how the flag reaches the views; null is an accepted
   * argument.
   */
  public abstract void setShowBgColor(@Nullable Boolean showBgColor);

  public abstract void setShowDescription(@Nullable Boolean showDescription);

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return (DialogLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loading);
  }
}
