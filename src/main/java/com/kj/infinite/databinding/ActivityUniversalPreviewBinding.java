/*
 * Binds the preview screen layout, a FrameLayout root holding a ViewPager2, to typed fields. Both
 * inflate overloads end in bind. bind looks up each required view by id and returns a binding
 * holding them, or throws a NullPointerException naming the id it could not find.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.kj.infinite.R;

public final class ActivityUniversalPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself instead of searching for it, because the
   * lookup helper only searches beneath the root.
   */
  @NonNull
  public final FrameLayout rootPreview;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUniversalPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootPreview, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rootPreview = rootPreview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attach is always false here. Attaching happens only through the addView below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_universal_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalPreviewBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the exception below.
    int id;
    missingId: {
      FrameLayout rootPreview = (FrameLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUniversalPreviewBinding((FrameLayout) rootView, rootPreview, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
