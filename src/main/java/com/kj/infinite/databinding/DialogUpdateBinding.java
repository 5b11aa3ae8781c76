/*
 * Binds the dialog_update layout, whose root LinearLayout holds eleven required views of four
 * types: TextViews, an ImageView, a ProgressBar and a nested LinearLayout. inflate produces the
 * tree, and bind finds each view by id in a fixed order. The private constructor then stores them
 * in final public fields. A layout that lacks any of the eleven ids cannot be bound, because bind
 * throws before a binding exists.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

/**
 * View binding for dialog_update, the update dialog: release notes, download progress and its
 * buttons.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressContainer is its own LinearLayout, found by id inside the root, and is separate from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView tvChangelog;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * bind is the only caller, and it has already checked every argument for null.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLater,
      @NonNull TextView btnUpdate, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressContainer, @NonNull TextView tvChangelog,
      @NonNull TextView tvIgnore, @NonNull TextView tvProgress, @NonNull TextView tvRetry,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.tvChangelog = tvChangelog;
    this.tvIgnore = tvIgnore;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no parent; the result is detached, and its root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so root is the layout's LinearLayout. Attaching,
    // when asked for, happens next through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a failed check names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // findChildViewById is generic and its result is typed by this variable. A view with this id
      // but a different class throws ClassCastException at this assignment instead of returning
      // null.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tvChangelog;
      TextView tvChangelog = ViewBindings.findChildViewById(rootView, id);
      if (tvChangelog == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded; the root cast needs a LinearLayout
      // root.
      return new DialogUpdateBinding((LinearLayout) rootView, btnLater, btnUpdate, ivClose,
          progressBar, progressContainer, tvChangelog, tvIgnore, tvProgress, tvRetry, tvTitle,
          tvVersion);
    }
    // Example: a layout without tvRetry passes the first eight lookups and leaves id at tvRetry.
    // tvTitle and tvVersion are skipped, and the message names tvRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
