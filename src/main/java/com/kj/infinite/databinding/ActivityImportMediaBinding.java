/*
 * Gives typed access to the activity_import_media layout: a button, a RecyclerView, a TitleView
 * and a TextView under a RelativeLayout root. inflate creates the views and defers to bind. bind
 * checks the four ids in field order and builds the binding only when every one is present;
 * otherwise it throws with the missing id's name.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;
import com.veltetix.share.base.TitleView;

public final class ActivityImportMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleFeedback;

  /**
   * Found by R.id.tv_tltle; the layout id and this field share that spelling.
   */
  @NonNull
  public final TextView tvTltle;

  private ActivityImportMediaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnImport,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleFeedback,
      @NonNull TextView tvTltle) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.recyclerView = recyclerView;
    this.titleFeedback = titleFeedback;
    this.tvTltle = tvTltle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportMediaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the view that was sought,
    // which skips the constructor.
    missingId: {
      id = R.id.btnImport;
      Button btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_feedback;
      TitleView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      id = R.id.tv_tltle;
      TextView tvTltle = ViewBindings.findChildViewById(rootView, id);
      if (tvTltle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root is cast to RelativeLayout,
      // and the cast fails for any other root type.
      return new ActivityImportMediaBinding((RelativeLayout) rootView, btnImport, recyclerView,
          titleFeedback, tvTltle);
    }
    // getResourceName gives the full package:id/entry form; for example, a missing recyclerView
    // yields a name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
