/*
 * Wraps the item_vip_plan layout, a LinearLayout card holding four text views for title, currency,
 * current price and original price, in typed fields. Both inflate overloads end in bind. bind
 * finds each text view by id in a fixed order and returns the holder, or throws a
 * NullPointerException naming the first id it cannot resolve. The binding only holds references
 * and sets no text or styling.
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

public final class ItemVipPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, exposed under the layout root's own id.
   */
  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemVipPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardRoot,
      @NonNull TextView tvCurrency, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.tvCurrency = tvCurrency;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the parent shape the
    // layout params while the root is added only once, after inflation.
    View root = inflater.inflate(R.layout.item_vip_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPlanBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break goes straight to the throw below, so the constructor runs only
    // when every lookup has found its view.
    missingId: {
      // The root is cast before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException first.
      LinearLayout cardRoot = (LinearLayout) rootView;

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipPlanBinding((LinearLayout) rootView, cardRoot, tvCurrency, tvOriginPrice,
          tvPrice, tvTitle);
    }
    // With tvCurrency present and tvOriginPrice missing, id holds R.id.tvOriginPrice here, and
    // that entry name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
