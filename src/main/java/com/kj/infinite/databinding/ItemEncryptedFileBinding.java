/*
 * Binds the item_encrypted_file layout, a RelativeLayout holding a selection checkbox, a thumbnail
 * image inside a CardView, a file name and a video duration text. inflate creates the tree and
 * hands it to bind, which resolves the five children in a fixed order. It throws naming the first
 * absent ID; otherwise the holder exposes the children as final fields.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

public final class ItemEncryptedFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * Container of the thumbnail; fileThumb is looked up separately from the root, not through this
   * view.
   */
  @NonNull
  public final CardView cvFileThumb;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileThumb;

  @NonNull
  public final TextView videoDuration;

  private ItemEncryptedFileBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull CardView cvFileThumb, @NonNull TextView fileName, @NonNull ImageView fileThumb,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.cb = cb;
    this.cvFileThumb = cvFileThumb;
    this.fileName = fileName;
    this.fileThumb = fileThumb;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEncryptedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEncryptedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the optional parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_encrypted_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEncryptedFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break keeps id at the view just searched for, which the code after the block turns
    // into the error message; e.g. a missing videoDuration child gives a message naming
    // videoDuration.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.cv_fileThumb;
      CardView cvFileThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvFileThumb == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileThumb;
      ImageView fileThumb = ViewBindings.findChildViewById(rootView, id);
      if (fileThumb == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemEncryptedFileBinding((RelativeLayout) rootView, cb, cvFileThumb, fileName,
          fileThumb, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
