/*
 * Binds the item_module layout, a LinearLayout section with a title icon and title text, a
 * see-more RelativeLayout and text, and a RecyclerView. inflate creates the tree and calls bind,
 * which resolves the five children in order and throws naming the first one absent. The holder
 * only stores the references.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

public final class ItemModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final ImageView ivModuleTitle;

  @NonNull
  public final RelativeLayout llSeemore;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final TextView seeMore;

  private ItemModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fileRecyclerView, @NonNull ImageView ivModuleTitle,
      @NonNull RelativeLayout llSeemore, @NonNull TextView moduleTitle,
      @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.fileRecyclerView = fileRecyclerView;
    this.ivModuleTitle = ivModuleTitle;
    this.llSeemore = llSeemore;
    this.moduleTitle = moduleTitle;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order; when several views are missing, the first in that order is
    // reported, e.g. fileRecyclerView before seeMore.
    missingId: {
      id = R.id.fileRecyclerView;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_moduleTitle;
      ImageView ivModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleTitle == null) {
        break missingId;
      }

      id = R.id.ll_seemore;
      // The generic result is cast to RelativeLayout on assignment; a view of another type under
      // this ID throws ClassCastException, not the missing-ID error.
      RelativeLayout llSeemore = ViewBindings.findChildViewById(rootView, id);
      if (llSeemore == null) {
        break missingId;
      }

      id = R.id.moduleTitle;
      TextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.seeMore;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      return new ItemModuleBinding((LinearLayout) rootView, fileRecyclerView, ivModuleTitle,
          llSeemore, moduleTitle, seeMore);
    }
    // getResourceName turns the failed ID into its full name, such as package:id/ll_seemore, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
