/*
 * Binds the contact tag picker layout: a tag list and its cancel, clear and confirm buttons.
 * inflate builds the tree and hands it to bind. bind checks btnCancel, btnClear, btnConfirm and
 * rvTags in that order and constructs only when all four are found. The first missing id is
 * reported in the exception, and the top view must be a LinearLayout.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

/**
 * View binding for dialog_contact_tags, the tag picker: the chip list and its three buttons.
 */
public final class DialogContactTagsBinding implements ViewBinding {
  /**
   * Top of the picker tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Third button besides cancel and confirm; bind checks it second, between those two.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Tag list; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvTags;

  /**
   * The constructor is private so that only bind, once every lookup has passed, creates instances.
   */
  private DialogContactTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnClear, @NonNull TextView btnConfirm, @NonNull RecyclerView rvTags) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.rvTags = rvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped rather than turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent adds the view by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactTagsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view. Example:
    // without rvTags, three lookups pass and the fourth breaks with id equal to R.id.rvTags.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      return new DialogContactTagsBinding((LinearLayout) rootView, btnCancel, btnClear, btnConfirm,
          rvTags);
    }
    // getResourceName maps the int id back to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
