/*
 * Binds the VIP page layout to typed fields for its header, plan list, open button and shine view.
 * inflate builds the tree and hands it to bind. bind checks ten child ids in order and calls the
 * private constructor only when all ten are found, so a returned binding holds no null view. The
 * top view must be a LinearLayout.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.kj.infinite.R;

/**
 * View binding for activity_vip, the VIP page: user header, plan grid and the open button with its
 * shine streak. The field root is the same object as rootView.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOpenVip;

  /**
   * Typed as a Material ShapeableImageView, so a plain ImageView under ivAvatar fails with
   * ClassCastException where it is assigned.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipTag;

  /**
   * Comes from a cast of the root rather than from a lookup, so no missing-id check ever covers
   * it.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Plan list; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPlans;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shineView;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTitleVipRight;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipStatus;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOpenVip,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivVipTag,
      @NonNull LinearLayout root, @NonNull RecyclerView rvPlans, @NonNull View shineView,
      @NonNull TextView tvOpenVip, @NonNull TextView tvTitleVipRight, @NonNull TextView tvUserId,
      @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.flOpenVip = flOpenVip;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVipTag = ivVipTag;
    this.root = root;
    this.rvPlans = rvPlans;
    this.shineView = shineView;
    this.tvOpenVip = tvOpenVip;
    this.tvTitleVipRight = tvTitleVipRight;
    this.tvUserId = tvUserId;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes cannot become layout params and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind sees the layout's own top view; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flOpenVip, ivAvatar, ivBack, ivVipTag, rvPlans, shineView,
    // tvOpenVip, tv_title_vip_right, tvUserId, tvVipStatus. Example: if shineView is missing, the
    // loop breaks with id equal to R.id.shineView, and the root cast done before it is simply
    // discarded.
    missingId: {
      id = R.id.flOpenVip;
      FrameLayout flOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (flOpenVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root is taken by casting.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.shineView;
      View shineView = ViewBindings.findChildViewById(rootView, id);
      if (shineView == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // The id is in snake case, while the field uses its camel-case form.
      id = R.id.tv_title_vip_right;
      TextView tvTitleVipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVipRight == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // rootView is cast again here, and this gives the same object as root.
      return new ActivityVipBinding((LinearLayout) rootView, flOpenVip, ivAvatar, ivBack, ivVipTag,
          root, rvPlans, shineView, tvOpenVip, tvTitleVipRight, tvUserId, tvVipStatus);
    }
    // Builds a name of the form package:id/name from the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
