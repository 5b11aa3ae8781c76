/*
 * Binds a layout with a LinearLayout root to nine typed fields: two bar layouts, several TextView
 * and Button controls, a RecyclerView and the root itself. Both inflate overloads end in bind.
 * bind looks up eight children by id in declaration order and casts the root itself for the root
 * field. The first failed lookup stops the search and is reported by resource name.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

public final class ActivityViewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomActionBar;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView btnSelectAll;

  /**
   * Same object as rootView, but exposed as a public field, whereas rootView is reached only
   * through getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final LinearLayout topBar;

  private ActivityViewMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomActionBar, @NonNull TextView btnBack, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull TextView btnInfo, @NonNull TextView btnSelectAll,
      @NonNull LinearLayout root, @NonNull RecyclerView rvFiles, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnSelectAll = btnSelectAll;
    this.root = root;
    this.rvFiles = rvFiles;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView below, so
    // the binding is built from the same view either way.
    View root = inflater.inflate(R.layout.activity_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMoreBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.bottomActionBar;
      LinearLayout bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // findChildViewById returns whatever type the caller asks for. If the element with this id
      // is not a TextView, the assignment throws ClassCastException instead of breaking to the
      // missing-id path.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      // The root is taken by cast because the lookups search beneath it. A root of another type
      // throws ClassCastException at this point, before rvFiles and topBar are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityViewMoreBinding((LinearLayout) rootView, bottomActionBar, btnBack,
          btnCancel, btnDelete, btnInfo, btnSelectAll, root, rvFiles, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
