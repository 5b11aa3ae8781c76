/*
 * Maps the activity_feedback layout to typed fields. inflate creates the tree and delegates to
 * bind, which looks up each required child by id in order, stops at the first missing one and
 * reports it by name. The root LinearLayout is exposed twice: privately through getRoot and
 * publicly as rootFeedback, and both are the same object.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;
import com.veltetix.share.base.TitleView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView; it is set from the cast root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout rootFeedback;

  @NonNull
  public final TitleView titleFeedback;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout rootFeedback,
      @NonNull TitleView titleFeedback) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.rootFeedback = rootFeedback;
    this.titleFeedback = titleFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      LinearLayout rootFeedback = (LinearLayout) rootView;

      id = R.id.title_feedback;
      TitleView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, fragmentContainer, rootFeedback,
          titleFeedback);
    }
    // With title_feedback missing, id still equals R.id.title_feedback, so the message ends in the
    // resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
