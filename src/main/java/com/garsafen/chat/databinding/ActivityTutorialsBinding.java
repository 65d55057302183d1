/*
 * Declares the tutorials screen's binding: five id-bearing views held as final fields, plus
 * factories that inflate R.layout.activity_tutorials or bind a view already built from it. Both
 * factory paths go through the data-binding runtime with the default component, which returns the
 * concrete binding for the layout.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.EmptyView;

/**
 * Base binding for R.layout.activity_tutorials.
 */
public abstract class ActivityTutorialsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTabMore;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Each field is set once from a slot the subclass found by id; _localFieldCount is the number of
   * observed fields, and the subclass passes zero.
   */
  public ActivityTutorialsBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, ImageView ivBack, ImageView ivTabMore, LinearLayout llTab, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivTabMore = ivTabMore;
    this.llTab = llTab;
    this.recycleView = recycleView;
  }

  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; either way root can supply layout
    // parameters.
    return ViewDataBinding.<ActivityTutorialsBinding>inflateInternal(inflater, R.layout.activity_tutorials, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityTutorialsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of building a new tree; the layout id picks
    // the matching binding.
    return (ActivityTutorialsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tutorials);
  }
}
