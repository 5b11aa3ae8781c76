/*
 * Wraps the item_vip_benefit layout, a FrameLayout root holding three images and two text views,
 * in typed fields. Both inflate overloads end in bind, and bind can also be given a view that is
 * already inflated. bind resolves the five children in a fixed order and builds the holder only
 * when all of them exist. Otherwise it throws a NullPointerException carrying the readable name of
 * the first missing id.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

public final class ItemVipBenefitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as rootView, reachable under the layout root's own id.
   */
  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemVipBenefitBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemRoot,
      @NonNull ImageView ivIcon, @NonNull ImageView ivToggle, @NonNull ImageView ivVipTag,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivIcon = ivIcon;
    this.ivToggle = ivToggle;
    this.ivVipTag = ivVipTag;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root, so the returned
    // root has no layout params until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out at once, so later lookups are skipped and id still holds
    // the id that failed.
    missingId: {
      // The root must be a FrameLayout: any other root type throws ClassCastException here, before
      // any child is checked.
      FrameLayout itemRoot = (FrameLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVipBenefitBinding((FrameLayout) rootView, itemRoot, ivIcon, ivToggle, ivVipTag,
          tvDesc, tvName);
    }
    // If ivIcon and ivToggle exist but ivVipTag is missing, id is R.id.ivVipTag here, and the
    // message ends with that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
