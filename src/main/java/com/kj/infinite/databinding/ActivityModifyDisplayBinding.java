/*
 * Provides typed fields for the activity_modify_display layout: a confirm button, two sets of
 * default icon, radio button and label (the second marked with a B suffix), a RecyclerView, a
 * TitleView and the LinearLayout root. inflate builds the tree and defers to bind. bind checks
 * nine ids one at a time in field order, reusing one id variable, and constructs the binding only
 * when all are found. A missing view ends the search at once and becomes a NullPointerException
 * carrying that view's resource name.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;
import com.veltetix.share.base.TitleView;

public final class ActivityModifyDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivDefaultIcon;

  @NonNull
  public final ImageView ivDefaultIconB;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbDefaultB;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root LinearLayout again; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleView titleFeedback;

  @NonNull
  public final TextView tvDefaultLabel;

  @NonNull
  public final TextView tvDefaultLabelB;

  /**
   * Private, so instances come only from bind, which passes only views it found.
   */
  private ActivityModifyDisplayBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivDefaultIcon, @NonNull ImageView ivDefaultIconB,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbDefaultB,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull TitleView titleFeedback, @NonNull TextView tvDefaultLabel,
      @NonNull TextView tvDefaultLabelB) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDefaultIcon = ivDefaultIcon;
    this.ivDefaultIconB = ivDefaultIconB;
    this.rbDefault = rbDefault;
    this.rbDefaultB = rbDefaultB;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleFeedback = titleFeedback;
    this.tvDefaultLabel = tvDefaultLabel;
    this.tvDefaultLabelB = tvDefaultLabelB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself comes back. Attaching is done afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id at the failed lookup for the
    // message below.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivDefaultIcon;
      ImageView ivDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = R.id.ivDefaultIconB;
      ImageView ivDefaultIconB = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultIconB == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rbDefaultB;
      RadioButton rbDefaultB = ViewBindings.findChildViewById(rootView, id);
      if (rbDefaultB == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.recyclerView until the title lookup overwrites it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_feedback;
      TitleView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      id = R.id.tvDefaultLabel;
      TextView tvDefaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLabel == null) {
        break missingId;
      }

      id = R.id.tvDefaultLabelB;
      TextView tvDefaultLabelB = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLabelB == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type makes bind throw
      // ClassCastException instead.
      return new ActivityModifyDisplayBinding((LinearLayout) rootView, btnConfirm, ivDefaultIcon,
          ivDefaultIconB, rbDefault, rbDefaultB, recyclerView, rootLayout, titleFeedback,
          tvDefaultLabel, tvDefaultLabelB);
    }
    // Example: if only tvDefaultLabelB were missing, the eight earlier views are found, id equals
    // R.id.tvDefaultLabelB, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
