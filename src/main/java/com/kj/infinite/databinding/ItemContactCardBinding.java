/*
 * Binds the item_contact_card layout: a LinearLayout root that also serves as cardContact,
 * containing a RecyclerView for tags, name, QQ and WeChat texts, a detail control and an avatar
 * image. inflate builds the tree from R.layout.item_contact_card and hands the root to bind. bind
 * resolves the eight descendant views in constructor order and throws with the name of the first
 * one missing. rvTags is only referenced here; no adapter or layout manager is assigned to it in
 * this class.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.kj.infinite.R;

public final class ItemContactCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so the layout element with id btnDetail must be a TextView or
   * subclass. Any click handling is attached by the code using the binding.
   */
  @NonNull
  public final TextView btnDetail;

  /**
   * The same object as rootView, exposed publicly so callers can reach the card container without
   * going through getRoot.
   */
  @NonNull
  public final LinearLayout cardContact;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutNameRemark;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  /**
   * A Material ShapeableImageView. The assignment from the generic lookup throws
   * ClassCastException if the layout declares a different class for this id.
   */
  @NonNull
  public final ShapeableImageView viewAvatarPlaceholder;

  /**
   * rootView and cardContact arrive as two references to one LinearLayout. Every argument has
   * already been null-checked by bind.
   */
  private ItemContactCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDetail,
      @NonNull LinearLayout cardContact, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutNameRemark, @NonNull RecyclerView rvTags,
      @NonNull TextView tvName, @NonNull TextView tvQq, @NonNull TextView tvWechat,
      @NonNull ShapeableImageView viewAvatarPlaceholder) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.cardContact = cardContact;
    this.layoutMain = layoutMain;
    this.layoutNameRemark = layoutNameRemark;
    this.rvTags = rvTags;
    this.tvName = tvName;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
    this.viewAvatarPlaceholder = viewAvatarPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false. addView handles attachment afterward and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup exits this block with id holding the failed id. For example, if btnDetail is
    // found but layoutMain is missing, the root cast has already run, id equals R.id.layoutMain,
    // and the message names layoutMain.
    missingId: {
      id = R.id.btnDetail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // cardContact is the root itself, so it needs no lookup. The cast throws ClassCastException
      // if the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout cardContact = (LinearLayout) rootView;

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutNameRemark;
      LinearLayout layoutNameRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameRemark == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.viewAvatarPlaceholder;
      ShapeableImageView viewAvatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarPlaceholder == null) {
        break missingId;
      }

      return new ItemContactCardBinding((LinearLayout) rootView, btnDetail, cardContact, layoutMain,
          layoutNameRemark, rvTags, tvName, tvQq, tvWechat, viewAvatarPlaceholder);
    }
    // Reached only through a break. The id's full resource name replaces the bare integer in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
