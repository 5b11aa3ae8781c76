/*
 * Binds the delete-originals dialog layout to its title, content text and two buttons. inflate
 * builds the tree and hands it to bind. bind checks btnCancel, btnConfirm, tvContent and tvTitle
 * in that order and constructs only when all four are present, so the exception names the first
 * missing one. The top view must be a LinearLayout.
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

/**
 * View binding for dialog_delete_source, the question whether to delete the originals after an
 * import.
 */
public final class DialogDeleteSourceBinding implements ViewBinding {
  /**
   * Top of the dialog tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Body text, found by the id tvContent where the delete-contact dialogs use tvMessage; this
   * class sets no text on it.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so only bind can create instances, and only after all lookups
   * succeed.
   */
  private DialogDeleteSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means LayoutInflater cannot apply the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_delete_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSourceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break carries the missing id out. Example: a layout
    // lacking tvTitle passes three lookups and breaks at the fourth with id equal to R.id.tvTitle.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeleteSourceBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvContent, tvTitle);
    }
    // Converts the last id tried into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
