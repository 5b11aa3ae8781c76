/*
 * Maps the activity_security_settings layout onto typed fields: three LinearLayout rows, two
 * Switch widgets and a TitleView below a LinearLayout root. inflate creates the views and passes
 * them to bind. bind finds the six children by id in a fixed order. It stops at the first missing
 * one and throws with its resource name; otherwise it builds the binding in one constructor call.
 * getRoot is the only way to reach the root.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;
import com.veltetix.share.base.TitleView;

public final class ActivitySecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llDisguise;

  @NonNull
  public final LinearLayout llPasswordProtection;

  @NonNull
  public final Switch switchDisguise;

  @NonNull
  public final Switch switchPasswordProtect;

  @NonNull
  public final TitleView titleView;

  /**
   * Private; bind is the sole caller, and it passes only views already checked for null.
   */
  private ActivitySecuritySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llDisguise,
      @NonNull LinearLayout llPasswordProtection, @NonNull Switch switchDisguise,
      @NonNull Switch switchPasswordProtect, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.llChangePassword = llChangePassword;
    this.llDisguise = llDisguise;
    this.llPasswordProtection = llPasswordProtection;
    this.switchDisguise = switchDisguise;
    this.switchPasswordProtect = switchPasswordProtect;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The root is attached to
    // parent here only if requested, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.ll_change_password;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_disguise;
      LinearLayout llDisguise = ViewBindings.findChildViewById(rootView, id);
      if (llDisguise == null) {
        break missingId;
      }

      id = R.id.ll_password_protection;
      LinearLayout llPasswordProtection = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordProtection == null) {
        break missingId;
      }

      id = R.id.switch_disguise;
      Switch switchDisguise = ViewBindings.findChildViewById(rootView, id);
      if (switchDisguise == null) {
        break missingId;
      }

      id = R.id.switch_password_protect;
      Switch switchPasswordProtect = ViewBindings.findChildViewById(rootView, id);
      if (switchPasswordProtect == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivitySecuritySettingsBinding((LinearLayout) rootView, llChangePassword,
          llDisguise, llPasswordProtection, switchDisguise, switchPasswordProtect, titleView);
    }
    // For a missing switch_disguise, the three row lookups succeed and the message ends in that
    // switch's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
