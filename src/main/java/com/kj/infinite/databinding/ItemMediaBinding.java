/*
 * Binds the item_media layout, a grid cell with a thumbnail, a video tag and duration text, a
 * selection overlay and a check icon inside its own container. inflate builds the view tree and
 * passes it to bind, which resolves six children in a fixed order and throws naming the first
 * missing ID. The holder then only keeps those references.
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
import com.veltetix.share.utils.SquareFrameLayout;

/**
 * Binding for item_media; the layout root must be a com.veltetix.share.utils.SquareFrameLayout,
 * because bind casts it to that class.
 */
public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final FrameLayout checkIconContainer;

  /**
   * Typed as plain View, so any view carrying this ID is accepted.
   */
  @NonNull
  public final View selectOverlay;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView videoTag;

  private ItemMediaBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView checkIcon,
      @NonNull FrameLayout checkIconContainer, @NonNull View selectOverlay,
      @NonNull ImageView thumb, @NonNull TextView tvDuration, @NonNull ImageView videoTag) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.checkIconContainer = checkIconContainer;
    this.selectOverlay = selectOverlay;
    this.thumb = thumb;
    this.tvDuration = tvDuration;
    this.videoTag = videoTag;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break exits this block with id naming the lookup that returned null; e.g. a missing
    // tvDuration leaves id at R.id.tvDuration.
    missingId: {
      id = R.id.checkIcon;
      // The result is cast to the declared type on assignment, so a view of an unrelated type
      // under this ID throws ClassCastException rather than the missing-ID error.
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.checkIconContainer;
      FrameLayout checkIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkIconContainer == null) {
        break missingId;
      }

      id = R.id.selectOverlay;
      View selectOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectOverlay == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.videoTag;
      ImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces as
      // ClassCastException only for layouts that have all six children.
      return new ItemMediaBinding((SquareFrameLayout) rootView, checkIcon, checkIconContainer,
          selectOverlay, thumb, tvDuration, videoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
