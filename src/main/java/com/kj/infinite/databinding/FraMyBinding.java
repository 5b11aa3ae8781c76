/*
 * Holds typed references to the views of the fra_my layout, whose root is a LinearLayout, so
 * callers reach each widget through a field instead of repeated id lookups. Either inflate
 * overload builds the view tree from R.layout.fra_my and passes its root to bind. bind resolves
 * all thirty required descendant views by id and hands them, with the root, to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. If any required id
 * is absent, bind throws instead of returning a partly filled binding, so a returned instance
 * always has every field set.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.kj.infinite.R;

public final class FraMyBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. bind obtains it by casting the
   * view it was given, so it is the very object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null by construction,
   * because bind builds no binding while any lookup has returned null.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAsesa;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivChangeInfo;

  @NonNull
  public final ImageView ivFeedbackArrow;

  @NonNull
  public final ImageView ivPasswordLockArrow;

  @NonNull
  public final ImageView ivPrivacySpaceArrow;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final RelativeLayout llChangeInfo;

  @NonNull
  public final LinearLayout llDisguise;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPasswordLock;

  @NonNull
  public final LinearLayout llPasswordProtection;

  @NonNull
  public final LinearLayout llPrivacySpace;

  @NonNull
  public final RelativeLayout llTvAboutUs;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVipNotice;

  @NonNull
  public final RelativeLayout rlUserHeader;

  @NonNull
  public final Switch switchDisguise;

  @NonNull
  public final Switch switchPasswordProtect;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvChangeInfo;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLookOrOpen;

  @NonNull
  public final TextView tvPasswordLock;

  @NonNull
  public final TextView tvPrivacySpace;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipDescribe;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor only stores the references and performs no checks of its own.
   */
  private FraMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivAsesa, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivChangeInfo, @NonNull ImageView ivFeedbackArrow,
      @NonNull ImageView ivPasswordLockArrow, @NonNull ImageView ivPrivacySpaceArrow,
      @NonNull ImageView ivVipTag, @NonNull RelativeLayout llChangeInfo,
      @NonNull LinearLayout llDisguise, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llPasswordLock, @NonNull LinearLayout llPasswordProtection,
      @NonNull LinearLayout llPrivacySpace, @NonNull RelativeLayout llTvAboutUs,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llVipNotice,
      @NonNull RelativeLayout rlUserHeader, @NonNull Switch switchDisguise,
      @NonNull Switch switchPasswordProtect, @NonNull TextView tvAboutUs,
      @NonNull TextView tvChangeInfo, @NonNull TextView tvFeedback, @NonNull TextView tvLookOrOpen,
      @NonNull TextView tvPasswordLock, @NonNull TextView tvPrivacySpace, @NonNull TextView tvUserId,
      @NonNull TextView tvVipDescribe, @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAsesa = ivAsesa;
    this.ivAvatar = ivAvatar;
    this.ivChangeInfo = ivChangeInfo;
    this.ivFeedbackArrow = ivFeedbackArrow;
    this.ivPasswordLockArrow = ivPasswordLockArrow;
    this.ivPrivacySpaceArrow = ivPrivacySpaceArrow;
    this.ivVipTag = ivVipTag;
    this.llChangeInfo = llChangeInfo;
    this.llDisguise = llDisguise;
    this.llFeedback = llFeedback;
    this.llPasswordLock = llPasswordLock;
    this.llPasswordProtection = llPasswordProtection;
    this.llPrivacySpace = llPrivacySpace;
    this.llTvAboutUs = llTvAboutUs;
    this.llUserInfo = llUserInfo;
    this.llVipNotice = llVipNotice;
    this.rlUserHeader = rlUserHeader;
    this.switchDisguise = switchDisguise;
    this.switchPasswordProtect = switchPasswordProtect;
    this.tvAboutUs = tvAboutUs;
    this.tvChangeInfo = tvChangeInfo;
    this.tvFeedback = tvFeedback;
    this.tvLookOrOpen = tvLookOrOpen;
    this.tvPasswordLock = tvPasswordLock;
    this.tvPrivacySpace = tvPrivacySpace;
    this.tvUserId = tvUserId;
    this.tvVipDescribe = tvVipDescribe;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is never taken
    // and the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes LayoutInflater.inflate return the layout root rather than the parent. A
    // non-null parent is still used to generate the root's LayoutParams. When attachToParent is
    // true, attachment happens separately through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fra_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the tree has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FraMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failed id, and only a full
    // pass reaches the return inside. For example, if iv2 is absent, the block exits right after
    // the second lookup with id equal to R.id.iv2, and the message names iv2's resource entry.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_asesa;
      ImageView ivAsesa = ViewBindings.findChildViewById(rootView, id);
      if (ivAsesa == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById returns a generic type, so assigning its result to ShapeableImageView
      // inserts a cast. A layout element with this id of any other class fails here with
      // ClassCastException rather than with the missing-view error.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_change_info;
      ImageView ivChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeInfo == null) {
        break missingId;
      }

      id = R.id.iv_feedback_arrow;
      ImageView ivFeedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.iv_password_lock_arrow;
      ImageView ivPasswordLockArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordLockArrow == null) {
        break missingId;
      }

      id = R.id.iv_privacy_space_arrow;
      ImageView ivPrivacySpaceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacySpaceArrow == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.ll_change_info;
      RelativeLayout llChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChangeInfo == null) {
        break missingId;
      }

      id = R.id.ll_disguise;
      LinearLayout llDisguise = ViewBindings.findChildViewById(rootView, id);
      if (llDisguise == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_password_lock;
      LinearLayout llPasswordLock = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLock == null) {
        break missingId;
      }

      id = R.id.ll_password_protection;
      LinearLayout llPasswordProtection = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordProtection == null) {
        break missingId;
      }

      id = R.id.ll_privacy_space;
      LinearLayout llPrivacySpace = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySpace == null) {
        break missingId;
      }

      id = R.id.ll_tv_about_us;
      RelativeLayout llTvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llTvAboutUs == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_vip_notice;
      LinearLayout llVipNotice = ViewBindings.findChildViewById(rootView, id);
      if (llVipNotice == null) {
        break missingId;
      }

      id = R.id.rlUserHeader;
      RelativeLayout rlUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHeader == null) {
        break missingId;
      }

      id = R.id.switch_disguise;
      // Both switches are the framework android.widget.Switch, so the layout must declare that
      // class or a subclass for these assignments to succeed.
      Switch switchDisguise = ViewBindings.findChildViewById(rootView, id);
      if (switchDisguise == null) {
        break missingId;
      }

      id = R.id.switch_password_protect;
      Switch switchPasswordProtect = ViewBindings.findChildViewById(rootView, id);
      if (switchPasswordProtect == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_change_info;
      TextView tvChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_look_or_open;
      TextView tvLookOrOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOrOpen == null) {
        break missingId;
      }

      id = R.id.tv_password_lock;
      TextView tvPasswordLock = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLock == null) {
        break missingId;
      }

      id = R.id.tv_privacy_space;
      TextView tvPrivacySpace = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySpace == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_describe;
      TextView tvVipDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescribe == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded. A root of another
      // type therefore fails with ClassCastException only once all thirty ids have been found.
      return new FraMyBinding((LinearLayout) rootView, iv1, iv2, ivAsesa, ivAvatar, ivChangeInfo,
          ivFeedbackArrow, ivPasswordLockArrow, ivPrivacySpaceArrow, ivVipTag, llChangeInfo,
          llDisguise, llFeedback, llPasswordLock, llPasswordProtection, llPrivacySpace, llTvAboutUs,
          llUserInfo, llVipNotice, rlUserHeader, switchDisguise, switchPasswordProtect, tvAboutUs,
          tvChangeInfo, tvFeedback, tvLookOrOpen, tvPasswordLock, tvPrivacySpace, tvUserId,
          tvVipDescribe, tvVipStatus);
    }
    // Reached only by breaking out of the block above. getResourceName turns the numeric id into
    // its full package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract for every caller,
    // including both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
