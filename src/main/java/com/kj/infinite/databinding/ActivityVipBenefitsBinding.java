/*
 * Binds a benefits screen layout, a RelativeLayout root, to nine typed fields: a title and
 * subtitle, a back image, a TextView for opening, three LinearLayout sections, a RecyclerView of
 * benefits and the root itself. Both inflate overloads lead to bind. bind resolves eight children
 * by id in declaration order, casts the root for rootVipBenefits, and throws naming the first id
 * it cannot find.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

public final class ActivityVipBenefitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llVipBenifitBottom;

  @NonNull
  public final LinearLayout llVipBenifitCenter;

  @NonNull
  public final LinearLayout llVipBenifitTop;

  /**
   * Same object as rootView and getRoot(), exposed under a layout-specific name.
   */
  @NonNull
  public final RelativeLayout rootVipBenefits;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityVipBenefitsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOpenVip, @NonNull ImageView ivBack,
      @NonNull LinearLayout llVipBenifitBottom, @NonNull LinearLayout llVipBenifitCenter,
      @NonNull LinearLayout llVipBenifitTop, @NonNull RelativeLayout rootVipBenefits,
      @NonNull RecyclerView rvBenefits, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.ivBack = ivBack;
    this.llVipBenifitBottom = llVipBenifitBottom;
    this.llVipBenifitCenter = llVipBenifitCenter;
    this.llVipBenifitTop = llVipBenifitTop;
    this.rootVipBenefits = rootVipBenefits;
    this.rvBenefits = rvBenefits;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params for the root element are not built from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params, with attach
    // forced to false. When attachToParent is true, addView attaches the root instead, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.activity_vip_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBenefitsBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the exception below.
    int id;
    // Lookups follow the field order. For example, if ll_vip_benifit_center and tvTitle are both
    // missing, id holds ll_vip_benifit_center when the break happens, and only that name reaches
    // the message.
    missingId: {
      id = R.id.btnOpenVip;
      TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_vip_benifit_bottom;
      LinearLayout llVipBenifitBottom = ViewBindings.findChildViewById(rootView, id);
      if (llVipBenifitBottom == null) {
        break missingId;
      }

      id = R.id.ll_vip_benifit_center;
      LinearLayout llVipBenifitCenter = ViewBindings.findChildViewById(rootView, id);
      if (llVipBenifitCenter == null) {
        break missingId;
      }

      id = R.id.ll_vip_benifit_top;
      LinearLayout llVipBenifitTop = ViewBindings.findChildViewById(rootView, id);
      if (llVipBenifitTop == null) {
        break missingId;
      }

      // No lookup is needed for the root, since the search runs beneath it. A root that is not a
      // RelativeLayout throws ClassCastException here, after five lookups have passed.
      RelativeLayout rootVipBenefits = (RelativeLayout) rootView;

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVipBenefitsBinding((RelativeLayout) rootView, btnOpenVip, ivBack,
          llVipBenifitBottom, llVipBenifitCenter, llVipBenifitTop, rootVipBenefits, rvBenefits,
          tvSubTitle, tvTitle);
    }
    // getResourceName gives the package, type and entry name of the failed id, so the message
    // names the exact layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
