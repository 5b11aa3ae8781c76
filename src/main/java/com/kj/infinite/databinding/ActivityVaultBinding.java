/*
 * Binds the vault screen layout, a RelativeLayout root, to seventeen typed fields. These are
 * layouts, image thumbnails, count and title texts, a RecyclerView, the root itself, and two
 * nested bindings for included sections. Both inflate overloads end in bind. bind looks up each
 * child by id in the order the fields are declared and stops at the first one that is missing. It
 * then wraps the two included views in their own binding types before building the object.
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

public final class ActivityVaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addFileButton;

  @NonNull
  public final LinearLayout albumSectionRoot;

  @NonNull
  public final LinearLayout cardImage;

  @NonNull
  public final LinearLayout cardVideo;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivImageThumb;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final RecyclerView moduleRecyclerView;

  @NonNull
  public final LinearLayout recentSectionRoot;

  /**
   * Same object as rootView and as the value of getRoot(). bind casts the root instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvRecentTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Wraps the included view found under R.id.viewEmpty; that view's own children are reached
   * through this nested binding, not through fields of this class.
   */
  @NonNull
  public final ItemEmptyStateBinding viewEmpty;

  @NonNull
  public final ViewVaultStatusBinding viewStatusBar;

  private ActivityVaultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addFileButton, @NonNull LinearLayout albumSectionRoot,
      @NonNull LinearLayout cardImage, @NonNull LinearLayout cardVideo,
      @NonNull LinearLayout contentContainer, @NonNull ImageView ivImageThumb,
      @NonNull ImageView ivVideoThumb, @NonNull RecyclerView moduleRecyclerView,
      @NonNull LinearLayout recentSectionRoot, @NonNull RelativeLayout root,
      @NonNull TextView tvAlbumTitle, @NonNull TextView tvImageCount,
      @NonNull TextView tvRecentTitle, @NonNull TextView tvTitle, @NonNull TextView tvVideoCount,
      @NonNull ItemEmptyStateBinding viewEmpty, @NonNull ViewVaultStatusBinding viewStatusBar) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.albumSectionRoot = albumSectionRoot;
    this.cardImage = cardImage;
    this.cardVideo = cardVideo;
    this.contentContainer = contentContainer;
    this.ivImageThumb = ivImageThumb;
    this.ivVideoThumb = ivVideoThumb;
    this.moduleRecyclerView = moduleRecyclerView;
    this.recentSectionRoot = recentSectionRoot;
    this.root = root;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvImageCount = tvImageCount;
    this.tvRecentTitle = tvRecentTitle;
    this.tvTitle = tvTitle;
    this.tvVideoCount = tvVideoCount;
    this.viewEmpty = viewEmpty;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent gains the view
    // only through addView below. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_vault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaultBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the exception below.
    int id;
    // Fourteen plain lookups and two lookups for included views run in sequence. id is reassigned
    // before each one, so when a lookup returns null the break leaves id at that resource and the
    // message below names it.
    missingId: {
      id = R.id.addFileButton;
      LinearLayout addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.albumSectionRoot;
      LinearLayout albumSectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (albumSectionRoot == null) {
        break missingId;
      }

      id = R.id.cardImage;
      LinearLayout cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardVideo;
      LinearLayout cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivImageThumb;
      ImageView ivImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivImageThumb == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.moduleRecyclerView;
      RecyclerView moduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentSectionRoot;
      LinearLayout recentSectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (recentSectionRoot == null) {
        break missingId;
      }

      // No lookup is needed here because root is the view passed in. This cast also fails with
      // ClassCastException if the layout root is not a RelativeLayout, before any of the later
      // lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvRecentTitle;
      TextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      // The layout id here is tv_title, unlike the camel-case ids around it. The field tvTitle is
      // its camel-case form.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // The included view is first found as a plain View, so a missing include is reported through
      // the same break path as every other id.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after the null check. Anything it throws is not caught here, so
      // it leaves this method directly instead of going through the missing-id message.
      ItemEmptyStateBinding binding_viewEmpty = ItemEmptyStateBinding.bind(viewEmpty);

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      ViewVaultStatusBinding binding_viewStatusBar = ViewVaultStatusBinding.bind(viewStatusBar);

      // rootView is passed twice: once as the private root returned by getRoot and once as the
      // public root field.
      return new ActivityVaultBinding((RelativeLayout) rootView, addFileButton, albumSectionRoot,
          cardImage, cardVideo, contentContainer, ivImageThumb, ivVideoThumb, moduleRecyclerView,
          recentSectionRoot, root, tvAlbumTitle, tvImageCount, tvRecentTitle, tvTitle,
          tvVideoCount, binding_viewEmpty, binding_viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
