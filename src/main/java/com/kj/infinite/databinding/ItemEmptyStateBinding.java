/*
 * Binds the item_empty_state layout: a LinearLayout root holding an import button, an empty-state
 * image, slogan and subtitle texts, an action hint and a grid of three sample photos. inflate
 * builds the view tree and passes it to bind, which fetches nine children by ID and rejects the
 * layout on the first one missing. The resulting holder only keeps references, so it has no state
 * of its own.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

public final class ItemEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final ImageView icSamplePhotoLife;

  @NonNull
  public final ImageView icSamplePhotoPeople;

  @NonNull
  public final ImageView icSamplePhotoTrip;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llSampleGrid;

  /**
   * The root LinearLayout itself, not a child; the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llviewEmpty;

  @NonNull
  public final TextView tvActionHint;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSubTitle;

  private ItemEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull Button btnImport,
      @NonNull ImageView icSamplePhotoLife, @NonNull ImageView icSamplePhotoPeople,
      @NonNull ImageView icSamplePhotoTrip, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llSampleGrid, @NonNull LinearLayout llviewEmpty,
      @NonNull TextView tvActionHint, @NonNull TextView tvSlogan, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.icSamplePhotoLife = icSamplePhotoLife;
    this.icSamplePhotoPeople = icSamplePhotoPeople;
    this.icSamplePhotoTrip = icSamplePhotoTrip;
    this.ivEmpty = ivEmpty;
    this.llSampleGrid = llSampleGrid;
    this.llviewEmpty = llviewEmpty;
    this.tvActionHint = tvActionHint;
    this.tvSlogan = tvSlogan;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent, if any, only supplies layout params;
    // addView attaches the view when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are missing the earliest is reported; e.g.
    // with btn_import and tvSlogan both absent, the message names btn_import.
    missingId: {
      id = R.id.btn_import;
      // The generic result is cast to Button on assignment, so a view with this ID but an
      // unrelated type throws ClassCastException instead of reaching the null check.
      Button btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.ic_sample_photo_life;
      ImageView icSamplePhotoLife = ViewBindings.findChildViewById(rootView, id);
      if (icSamplePhotoLife == null) {
        break missingId;
      }

      id = R.id.ic_sample_photo_people;
      ImageView icSamplePhotoPeople = ViewBindings.findChildViewById(rootView, id);
      if (icSamplePhotoPeople == null) {
        break missingId;
      }

      id = R.id.ic_sample_photo_trip;
      ImageView icSamplePhotoTrip = ViewBindings.findChildViewById(rootView, id);
      if (icSamplePhotoTrip == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llSampleGrid;
      LinearLayout llSampleGrid = ViewBindings.findChildViewById(rootView, id);
      if (llSampleGrid == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up: findChildViewById searches only below the
      // root, so it would never return the root view.
      LinearLayout llviewEmpty = (LinearLayout) rootView;

      id = R.id.tvActionHint;
      TextView tvActionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActionHint == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemEmptyStateBinding((LinearLayout) rootView, btnImport, icSamplePhotoLife,
          icSamplePhotoPeople, icSamplePhotoTrip, ivEmpty, llSampleGrid, llviewEmpty, tvActionHint,
          tvSlogan, tvSubTitle);
    }
    // Converts the numeric ID into its resource name, of the form package:id/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
