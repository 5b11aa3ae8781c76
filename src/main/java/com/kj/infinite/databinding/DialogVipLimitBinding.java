/*
 * Binds dialog_vip_limit: a LinearLayout root with one ImageView and four TextViews. The two
 * inflate overloads share one path that ends in bind. bind constructs the binding only after all
 * five children have been found.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

/**
 * View binding for dialog_vip_limit, the notice that the free file limit is reached.
 */
public final class DialogVipLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnManage;

  @NonNull
  public final TextView btnOpenVip;

  /**
   * ivClose is the only child here that is not a TextView.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogVipLimitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnManage,
      @NonNull TextView btnOpenVip, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.btnOpenVip = btnOpenVip;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the returned root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_limit, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent is marked @Nullable but must be non-null on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipLimitBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnManage, btnOpenVip, ivClose, tvContent, tvTitle. The first miss ends the
    // search, so later ids are never checked or reported.
    missingId: {
      id = R.id.btnManage;
      TextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btnOpenVip;
      TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five views non-null, which matches the @NonNull fields.
      return new DialogVipLimitBinding((LinearLayout) rootView, btnManage, btnOpenVip, ivClose,
          tvContent, tvTitle);
    }
    // The message is the fixed prefix plus the missing id's resource name, for example ending in
    // btnOpenVip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
