/*
 * Binds the activity_file_statistics layout, whose five statistic rows (audio, document, image,
 * video, total) are each wrapped in their own ItemFileStatisticsBinding, next to a title view and
 * a text view. inflate builds the tree and passes it to bind. bind checks the ids one after
 * another and creates a nested binding as soon as each row is found. It throws, naming the first
 * id it cannot find. rootFileSta and getRoot refer to the same LinearLayout.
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
import com.veltetix.share.base.TitleView;

public final class ActivityFileStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding over the row view found by R.id.itemAudio; the row's own children are reached through
   * it.
   */
  @NonNull
  public final ItemFileStatisticsBinding itemAudio;

  @NonNull
  public final ItemFileStatisticsBinding itemDocument;

  @NonNull
  public final ItemFileStatisticsBinding itemImage;

  @NonNull
  public final ItemFileStatisticsBinding itemTotal;

  @NonNull
  public final ItemFileStatisticsBinding itemVideo;

  @NonNull
  public final LinearLayout rootFileSta;

  @NonNull
  public final TitleView titleFeedback;

  @NonNull
  public final TextView tvTitle;

  private ActivityFileStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFileStatisticsBinding itemAudio, @NonNull ItemFileStatisticsBinding itemDocument,
      @NonNull ItemFileStatisticsBinding itemImage, @NonNull ItemFileStatisticsBinding itemTotal,
      @NonNull ItemFileStatisticsBinding itemVideo, @NonNull LinearLayout rootFileSta,
      @NonNull TitleView titleFeedback, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemAudio = itemAudio;
    this.itemDocument = itemDocument;
    this.itemImage = itemImage;
    this.itemTotal = itemTotal;
    this.itemVideo = itemVideo;
    this.rootFileSta = rootFileSta;
    this.titleFeedback = titleFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. It is added to parent
    // afterwards only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemAudio;
      // Checked for null before ItemFileStatisticsBinding.bind is called, so a missing row is
      // reported by its own id.
      View itemAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemAudio == null) {
        break missingId;
      }
      ItemFileStatisticsBinding binding_itemAudio = ItemFileStatisticsBinding.bind(itemAudio);

      id = R.id.itemDocument;
      View itemDocument = ViewBindings.findChildViewById(rootView, id);
      if (itemDocument == null) {
        break missingId;
      }
      ItemFileStatisticsBinding binding_itemDocument = ItemFileStatisticsBinding.bind(itemDocument);

      id = R.id.itemImage;
      View itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }
      ItemFileStatisticsBinding binding_itemImage = ItemFileStatisticsBinding.bind(itemImage);

      id = R.id.itemTotal;
      View itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }
      ItemFileStatisticsBinding binding_itemTotal = ItemFileStatisticsBinding.bind(itemTotal);

      id = R.id.itemVideo;
      View itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }
      ItemFileStatisticsBinding binding_itemVideo = ItemFileStatisticsBinding.bind(itemVideo);

      // Not a lookup: this is the root itself, cast once more, so it cannot be missing and id is
      // left unchanged.
      LinearLayout rootFileSta = (LinearLayout) rootView;

      id = R.id.title_feedback;
      TitleView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFileStatisticsBinding((LinearLayout) rootView, binding_itemAudio,
          binding_itemDocument, binding_itemImage, binding_itemTotal, binding_itemVideo, rootFileSta,
          titleFeedback, tvTitle);
    }
    // Example: if the layout had every view but tvTitle, all five row bindings are built and then
    // dropped, id equals R.id.tvTitle, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
