/*
 * Turns an inflated activity_about tree into typed fields. Both inflate methods build the tree and
 * pass it to bind. bind looks up each required child by id and calls the private constructor only
 * after all of them are found, so every field of a returned instance is non-null. A missing child
 * ends in an exception that names its id, and the top view must be a LinearLayout because bind
 * casts it.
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
 * View binding for activity_about, the about screen: version, the two policy rows and the ICP
 * line.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the object getRoot returns; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAgreement;

  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemAgreement,
      @NonNull LinearLayout itemPrivacy, @NonNull TextView tvIcp, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.itemAgreement = itemAgreement;
    this.itemPrivacy = itemPrivacy;
    this.tvIcp = tvIcp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means LayoutInflater has no parent to build layout params
    // from, so the root's own layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own top view and not the
    // parent. Attaching is done by hand below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id it was
    // searching for. Lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.itemAgreement;
      LinearLayout itemAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.itemPrivacy;
      LinearLayout itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.tvIcp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, itemAgreement, itemPrivacy, tvIcp,
          tvVersion);
    }
    // Example: if tvIcp is absent, id equals R.id.tvIcp here, and getResourceName yields a name of
    // the form package:id/tvIcp for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
