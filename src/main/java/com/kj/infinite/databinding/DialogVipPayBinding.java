/*
 * Binds dialog_vip_pay, whose LinearLayout root holds a TextView button, an ImageView, two
 * LinearLayout rows and a TextView for the price. inflate creates the tree and attaches it when
 * asked, then bind resolves the five ids and builds the binding. On failure it throws with the
 * name of the first id it cannot find.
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
 * View binding for dialog_vip_pay, the pay sheet: price, the two pay methods and the pay button.
 */
public final class DialogVipPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivPayClose;

  /**
   * llAlipay and llWechat are typed as LinearLayout, so callers get the row containers rather than
   * any view inside them.
   */
  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvPrice;

  private DialogVipPayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull ImageView ivPayClose, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivPayClose = ivPayClose;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached-then-addView pattern as the other bindings: root stays the layout root whether
    // or not a parent is given.
    View root = inflater.inflate(R.layout.dialog_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Two ids here are snake_case: the field btnPay reads R.id.btn_pay, and ivPayClose reads
      // R.id.iv_pay_close. Searching the layout for the field names finds nothing.
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_close;
      ImageView ivPayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPayClose == null) {
        break missingId;
      }

      // The other three ids match their field names exactly.
      id = R.id.llAlipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Arguments follow lookup order, and the root is cast to LinearLayout, which the layout's
      // root must be.
      return new DialogVipPayBinding((LinearLayout) rootView, btnPay, ivPayClose, llAlipay,
          llWechat, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
