/*
 * Binds the activity_splash layout: an ImageView and a TextView under a FrameLayout root. The root
 * appears twice: privately as rootLayout, which getRoot returns, and publicly as rootView. Both
 * are the same object, set in bind.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivSplash;

  /**
   * Public field holding the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvBrand;

  private ActivitySplashBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView ivSplash,
      @NonNull FrameLayout rootView, @NonNull TextView tvBrand) {
    this.rootLayout = rootLayout;
    this.ivSplash = ivSplash;
    this.rootView = rootView;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself is returned. addView attaches it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // Named rootView_ because the parameter already uses rootView. Casting does not change id,
      // so a later failure still reports tvBrand.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, ivSplash, rootView_, tvBrand);
    }
    // id holds the last id tried, for example R.id.tvBrand when the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
