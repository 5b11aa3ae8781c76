/*
 * Binds the dialog_tip layout's LinearLayout root and five TextViews into final public fields.
 * inflate creates the tree and passes it to bind. bind resolves all five ids before the private
 * constructor runs, so every field is set once and never changes.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

/**
 * View binding for dialog_tip, the general tip dialog: title, message, confirm and VIP buttons and
 * the space link.
 */
public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final TextView tvCheckSpace;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only come from inflate or bind, and both have already checked every
   * view.
   */
  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnVip, @NonNull TextView tvCheckSpace, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnVip = btnVip;
    this.tvCheckSpace = tvCheckSpace;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the returned view is the layout root itself,
    // which bind then searches.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Example: if btnConfirm and btnVip are found but tvCheckSpace is missing, id is left at
    // tvCheckSpace. The break skips tvMessage and tvTitle, and the message names tvCheckSpace.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnVip;
      TextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.tvCheckSpace;
      TextView tvCheckSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSpace == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new DialogTipBinding((LinearLayout) rootView, btnConfirm, btnVip, tvCheckSpace,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the method either yields a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
