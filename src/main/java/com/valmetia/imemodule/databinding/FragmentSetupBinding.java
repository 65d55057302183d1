/*
 * Binds the setup fragment layout, rooted in a ConstraintLayout, to a done icon, a done text and a
 * hint text. The inflate overloads build the view tree and pass its root to bind, which looks each
 * view up in a fixed order and returns a binding only when all three exist; the first absent one
 * ends the search with an exception naming its ID.
 */
package com.valmetia.imemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmetia.imemodule.R;

public final class FragmentSetupBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView hintText;

  public FragmentSetupBinding(
      ConstraintLayout rootLayout,
      @NonNull ImageView doneIcon,
      @NonNull TextView doneText,
      @NonNull TextView hintText) {
    this.rootLayout = rootLayout;
    this.doneIcon = doneIcon;
    this.doneText = doneText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // with id still set to the view that was not found; for example, if done_text is absent, the
    // message names done_text even though done_icon was found.
    missingId: {
      id = R.id.done_icon;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentSetupBinding((ConstraintLayout) rootView, doneIcon, doneText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
