/*
 * Holds typed references to five views of the dialog_tutorials_channel layout and offers static
 * ways to create the binding. Both inflate overloads end in inflateInternal with the default
 * binding component, while bind attaches to a view that was already inflated from this layout.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoLinearLayout;

/**
 * Base binding for R.layout.dialog_tutorials_channel.
 */
public abstract class DialogTutorialsChannelBinding extends ViewDataBinding {
  @NonNull
  public final AutoLinearLayout allRecommendChannel;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  /**
   * Every view field is assigned once here from views the subclass has already looked up;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public DialogTutorialsChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoLinearLayout allRecommendChannel, Group group, ImageView ivClose, RecyclerView recyclerView, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRecommendChannel = allRecommendChannel;
    this.group = group;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogTutorialsChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogTutorialsChannelBinding>inflateInternal(inflater, R.layout.dialog_tutorials_channel, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTutorialsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the caller must add the returned root view to
    // its container itself.
    return inflate(inflater, null, false);
  }

  public static DialogTutorialsChannelBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from dialog_tutorials_channel.
    return (DialogTutorialsChannelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tutorials_channel);
  }
}
