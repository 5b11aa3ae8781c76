/*
 * Binds the add-tag dialog layout to typed fields. inflate builds the tree and hands it to bind.
 * bind requires the cancel button, the confirm button and the tag input before it constructs, so a
 * returned binding never holds a null view. The top view must be a LinearLayout.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

/**
 * View binding for dialog_contact_add_tag, the dialog that adds a custom contact tag.
 */
public final class DialogContactAddTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnConfirm are ids that the other dialog bindings in this package look up too.
   * R.id names are app-wide, so one constant serves every layout that declares it.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Text input for the new tag. Because it is typed EditText, a view of another type under this id
   * fails with ClassCastException where it is assigned.
   */
  @NonNull
  public final EditText etTag;

  private DialogContactAddTagBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etTag) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etTag = etTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with attaching done by hand; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactAddTagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the missing id out. Checks run btnCancel,
    // btnConfirm, etTag, and the first miss ends the search.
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

      id = R.id.etTag;
      EditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      return new DialogContactAddTagBinding((LinearLayout) rootView, btnCancel, btnConfirm, etTag);
    }
    // Example: a layout without etTag gives a message ending in a name of the form
    // package:id/etTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
