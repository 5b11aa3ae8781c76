/*
 * Wraps the item_recent_media layout, a CardView root holding two images and a duration label, in
 * typed view fields. Both inflate overloads end in bind, and callers with an already inflated view
 * can call bind directly. bind looks up each required child by id and returns the holder, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

public final class ItemRecentMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRecent;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView videoDuration;

  private ItemRecentMediaBinding(@NonNull CardView rootView, @NonNull CardView cvRecent,
      @NonNull ImageView icPlay, @NonNull ImageView imgThumb, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.cvRecent = cvRecent;
    this.icPlay = icPlay;
    this.imgThumb = imgThumb;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, and false stops the
    // inflater from attaching, so addView below attaches the root at most once.
    View root = inflater.inflate(R.layout.item_recent_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentMediaBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id being looked up when a break leaves this block, so the message below names
    // the first missing view; with icPlay present and imgThumb absent, id is R.id.imgThumb at the
    // break.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-view message.
      CardView cvRecent = (CardView) rootView;

      id = R.id.icPlay;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      return new ItemRecentMediaBinding((CardView) rootView, cvRecent, icPlay, imgThumb,
          videoDuration);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
