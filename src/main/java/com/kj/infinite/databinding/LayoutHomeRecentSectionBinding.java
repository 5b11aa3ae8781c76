/*
 * Wraps the layout_home_recent_section layout, a LinearLayout holding a RecyclerView plus title
 * and more labels, in typed fields. Both inflate overloads end in bind. bind looks up each child
 * by id, and it returns the holder only when all three are found; otherwise it throws naming the
 * first missing id.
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

public final class LayoutHomeRecentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, exposed under the layout root's own id.
   */
  @NonNull
  public final LinearLayout recentSectionRoot;

  /**
   * Only the view reference is bound here, with no adapter or layout manager, so callers must set
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TextView tvRecentMore;

  @NonNull
  public final TextView tvRecentTitle;

  private LayoutHomeRecentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recentSectionRoot, @NonNull RecyclerView rvRecent,
      @NonNull TextView tvRecentMore, @NonNull TextView tvRecentTitle) {
    this.rootView = rootView;
    this.recentSectionRoot = recentSectionRoot;
    this.rvRecent = rvRecent;
    this.tvRecentMore = tvRecentMore;
    this.tvRecentTitle = tvRecentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only resolves the root's layout params, and attaching, if requested, happens in
    // addView below.
    View root = inflater.inflate(R.layout.layout_home_recent_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecentSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rvRecent, tvRecentMore, tvRecentTitle, and that order decides which
    // id the exception names when several views are missing.
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup.
      LinearLayout recentSectionRoot = (LinearLayout) rootView;

      id = R.id.rvRecent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.tvRecentMore;
      TextView tvRecentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentMore == null) {
        break missingId;
      }

      id = R.id.tvRecentTitle;
      TextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      return new LayoutHomeRecentSectionBinding((LinearLayout) rootView, recentSectionRoot, rvRecent,
          tvRecentMore, tvRecentTitle);
    }
    // id still holds the failed lookup's id, and getResourceName gives its package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
