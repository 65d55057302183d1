/*
 * Binds the keyboard container layout, rooted in a RelativeLayout, to its candidates bar, guide
 * and content containers, keyboard holders, input view parent and toast text. bind looks the
 * children up one after another, and for the two holder views it also calls
 * SdkSkbHolderLayoutBinding.bind, so each side is exposed as a nested binding rather than a raw
 * view. The instance is built only when every lookup succeeds; the inflate overloads just create
 * the tree and delegate to bind, so they share its failure behaviour.
 */
package com.valmetia.imemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.valmetia.imemodule.R;
import com.valmetia.imemodule.keyboard.container.InputViewParent;
import com.valmetia.imemodule.view.CandidatesBar;

public final class SdkSkbContainerBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  @NonNull
  public final CandidatesBar candidatesBar;

  @NonNull
  public final FrameLayout flGuideContainer;

  /**
   * Holds the same object as rootLayout, since bind fills it from the root view rather than by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout inputView;

  @NonNull
  public final LinearLayout ivKeyboardHolder;

  @NonNull
  public final RelativeLayout llInputKeyboardContainer;

  /**
   * Left and right holders share one binding type, but each is bound from its own root view found
   * under a different ID.
   */
  @NonNull
  public final SdkSkbHolderLayoutBinding llSkbHolderLayoutLeft;

  @NonNull
  public final SdkSkbHolderLayoutBinding llSkbHolderLayoutRight;

  @NonNull
  public final FrameLayout skbContentContainer;

  @NonNull
  public final InputViewParent skbInputKeyboardView;

  @NonNull
  public final RoundedTextView tvToast;

  public SdkSkbContainerBinding(
      RelativeLayout rootLayout,
      @NonNull CandidatesBar candidatesBar,
      @NonNull FrameLayout flGuideContainer,
      @NonNull RelativeLayout inputView,
      @NonNull LinearLayout ivKeyboardHolder,
      @NonNull RelativeLayout llInputKeyboardContainer,
      @NonNull SdkSkbHolderLayoutBinding llSkbHolderLayoutLeft,
      @NonNull SdkSkbHolderLayoutBinding llSkbHolderLayoutRight,
      @NonNull FrameLayout skbContentContainer,
      @NonNull InputViewParent skbInputKeyboardView,
      @NonNull RoundedTextView tvToast) {
    this.rootLayout = rootLayout;
    this.candidatesBar = candidatesBar;
    this.flGuideContainer = flGuideContainer;
    this.inputView = inputView;
    this.ivKeyboardHolder = ivKeyboardHolder;
    this.llInputKeyboardContainer = llInputKeyboardContainer;
    this.llSkbHolderLayoutLeft = llSkbHolderLayoutLeft;
    this.llSkbHolderLayoutRight = llSkbHolderLayoutRight;
    this.skbContentContainer = skbContentContainer;
    this.skbInputKeyboardView = skbInputKeyboardView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SdkSkbContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkSkbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so layout params match it, but attached by hand below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_skb_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkSkbContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.candidates_bar;
      CandidatesBar candidatesBar = ViewBindings.findChildViewById(rootView, id);
      if (candidatesBar == null) {
        break missingId;
      }

      id = R.id.fl_guide_container;
      FrameLayout flGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGuideContainer == null) {
        break missingId;
      }

      // The root doubles as the input view; it is taken by cast, not by lookup, so no missing-ID
      // check applies and a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout inputView = (RelativeLayout) rootView;

      id = R.id.iv_keyboard_holder;
      LinearLayout ivKeyboardHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardHolder == null) {
        break missingId;
      }

      id = R.id.ll_input_keyboard_container;
      RelativeLayout llInputKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputKeyboardContainer == null) {
        break missingId;
      }

      id = R.id.ll_skb_holder_layout_left;
      View llSkbHolderLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSkbHolderLayoutLeft == null) {
        break missingId;
      }
      // The nested binding is made as soon as its root is found, before the right holder is
      // searched; any exception thrown inside SdkSkbHolderLayoutBinding.bind propagates from here
      // rather than reaching the missing-ID message below.
      SdkSkbHolderLayoutBinding binding_llSkbHolderLayoutLeft = SdkSkbHolderLayoutBinding.bind(llSkbHolderLayoutLeft);

      id = R.id.ll_skb_holder_layout_right;
      View llSkbHolderLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (llSkbHolderLayoutRight == null) {
        break missingId;
      }
      // Same step as for the left holder, applied to the subtree found under the right holder's
      // ID.
      SdkSkbHolderLayoutBinding binding_llSkbHolderLayoutRight = SdkSkbHolderLayoutBinding.bind(llSkbHolderLayoutRight);

      id = R.id.skb_content_container;
      FrameLayout skbContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (skbContentContainer == null) {
        break missingId;
      }

      id = R.id.skb_input_keyboard_view;
      InputViewParent skbInputKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (skbInputKeyboardView == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      RoundedTextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new SdkSkbContainerBinding((RelativeLayout) rootView, candidatesBar, flGuideContainer,
          inputView, ivKeyboardHolder, llInputKeyboardContainer, binding_llSkbHolderLayoutLeft,
          binding_llSkbHolderLayoutRight, skbContentContainer, skbInputKeyboardView, tvToast);
    }
    // Reached only through a break; getResourceName turns the last attempted id into its
    // package:type/entry name, so the NullPointerException says which view the layout lacks, for
    // example tv_toast when every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
