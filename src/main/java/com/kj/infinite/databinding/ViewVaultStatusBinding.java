/*
 * Wraps the view_vault_status layout, a LinearLayout holding six text views for disguise,
 * encryption, password, new-today and VIP status, in typed fields. Both inflate overloads end in
 * bind, and bind can also take a view that is already inflated. bind resolves the six text views
 * in a fixed order and builds the holder only if every one exists. Otherwise it throws a
 * NullPointerException naming the first missing id. The binding holds references only and sets no
 * text.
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

public final class ViewVaultStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, exposed under the layout root's own id.
   */
  @NonNull
  public final LinearLayout statusRoot;

  @NonNull
  public final TextView tvDisguiseState;

  @NonNull
  public final TextView tvEncryptedCount;

  @NonNull
  public final TextView tvEncryptedLabel;

  @NonNull
  public final TextView tvPasswordState;

  @NonNull
  public final TextView tvTodayNewCount;

  @NonNull
  public final TextView tvVipState;

  private ViewVaultStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout statusRoot,
      @NonNull TextView tvDisguiseState, @NonNull TextView tvEncryptedCount,
      @NonNull TextView tvEncryptedLabel, @NonNull TextView tvPasswordState,
      @NonNull TextView tvTodayNewCount, @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.statusRoot = statusRoot;
    this.tvDisguiseState = tvDisguiseState;
    this.tvEncryptedCount = tvEncryptedCount;
    this.tvEncryptedLabel = tvEncryptedLabel;
    this.tvPasswordState = tvPasswordState;
    this.tvTodayNewCount = tvTodayNewCount;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVaultStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without resolved layout params and unattached, so the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVaultStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, keeps the parent's layout params while
    // attaching the root at most once.
    View root = inflater.inflate(R.layout.view_vault_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVaultStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the remaining lookups and the constructor, so a partly resolved binding is
    // never returned.
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before any missing view is reported.
      LinearLayout statusRoot = (LinearLayout) rootView;

      id = R.id.tvDisguiseState;
      TextView tvDisguiseState = ViewBindings.findChildViewById(rootView, id);
      if (tvDisguiseState == null) {
        break missingId;
      }

      id = R.id.tvEncryptedCount;
      TextView tvEncryptedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptedCount == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the earliest one in this
      // sequence is reported.
      id = R.id.tvEncryptedLabel;
      TextView tvEncryptedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptedLabel == null) {
        break missingId;
      }

      id = R.id.tvPasswordState;
      TextView tvPasswordState = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordState == null) {
        break missingId;
      }

      id = R.id.tvTodayNewCount;
      TextView tvTodayNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNewCount == null) {
        break missingId;
      }

      id = R.id.tvVipState;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      return new ViewVaultStatusBinding((LinearLayout) rootView, statusRoot, tvDisguiseState,
          tvEncryptedCount, tvEncryptedLabel, tvPasswordState, tvTodayNewCount, tvVipState);
    }
    // If the first three views exist but tvPasswordState is missing, id holds R.id.tvPasswordState
    // here, and the message carries its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
