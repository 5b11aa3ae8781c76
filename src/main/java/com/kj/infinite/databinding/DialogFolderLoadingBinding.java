/*
 * Binds the folder loading dialog layout to its animation image and its loading text. inflate
 * builds the tree and hands it to bind. bind requires ivFolderAnim and then tvLoadingText before
 * it constructs, so a returned binding holds neither view as null. The top view must be a
 * LinearLayout.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

/**
 * View binding for dialog_folder_loading, the loading dialog with the folder frame animation.
 */
public final class DialogFolderLoadingBinding implements ViewBinding {
  /**
   * Top of the loading dialog tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only finds the image and starts nothing on it.
   */
  @NonNull
  public final ImageView ivFolderAnim;

  /**
   * Loading text view; this class sets no text on it.
   */
  @NonNull
  public final TextView tvLoadingText;

  private DialogFolderLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFolderAnim, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.ivFolderAnim = ivFolderAnim;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFolderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind sees the layout's own top view; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_folder_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFolderLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the missing view;
    // ivFolderAnim is checked first.
    missingId: {
      id = R.id.ivFolderAnim;
      ImageView ivFolderAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderAnim == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      return new DialogFolderLoadingBinding((LinearLayout) rootView, ivFolderAnim, tvLoadingText);
    }
    // Example: if only tvLoadingText is missing, the message names package:id/tvLoadingText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
