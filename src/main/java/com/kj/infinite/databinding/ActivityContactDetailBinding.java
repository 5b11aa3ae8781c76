/*
 * Binds the contact detail screen's layout to typed view references. inflate builds the
 * activity_contact_detail layout and hands its root to bind. bind looks up each required child by
 * ID and passes them all to the private constructor; it can also wrap a root that was inflated
 * elsewhere. Callers then read views from final fields instead of searching the tree. If any
 * required child is absent, bind stops at that ID and throws rather than returning a partial
 * binding.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.kj.infinite.R;
import com.veltetix.share.base.TitleView;

public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it also exposes as rootDetail, so both
   * fields refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout cardBasic;

  @NonNull
  public final LinearLayout cardContact;

  @NonNull
  public final LinearLayout cardRemark;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutBottomButtons;

  /**
   * Not looked up by ID: bind sets it by casting the root itself, so it is the same
   * NestedScrollView that getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootDetail;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvRemarkFull;

  @NonNull
  public final TextView tvRemarkShort;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private so that bind is the only way to create an instance, which means every argument was
   * found non-null before any field is set.
   */
  private ActivityContactDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnEdit, @NonNull LinearLayout cardBasic, @NonNull LinearLayout cardContact,
      @NonNull LinearLayout cardRemark, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout layoutBottomButtons, @NonNull NestedScrollView rootDetail,
      @NonNull RecyclerView rvTags, @NonNull TitleView titleBar, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvQq, @NonNull TextView tvRemarkFull,
      @NonNull TextView tvRemarkShort, @NonNull TextView tvRemarkTitle, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.cardBasic = cardBasic;
    this.cardContact = cardContact;
    this.cardRemark = cardRemark;
    this.ivAvatar = ivAvatar;
    this.layoutBottomButtons = layoutBottomButtons;
    this.rootDetail = rootDetail;
    this.rvTags = rvTags;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvRemarkFull = tvRemarkFull;
    this.tvRemarkShort = tvRemarkShort;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Supplies no parent and never attaches, so the caller is responsible for placing getRoot() in
   * the view hierarchy.
   */
  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // always done separately below, and passing false here keeps the view from being added twice.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding the ID that failed, so the
    // code after the block can name it. Lookups run in this fixed order, so if btnDelete exists
    // but btnEdit does not, id is R.id.btnEdit at the break and no later ID is checked.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cardBasic;
      LinearLayout cardBasic = ViewBindings.findChildViewById(rootView, id);
      if (cardBasic == null) {
        break missingId;
      }

      id = R.id.cardContact;
      LinearLayout cardContact = ViewBindings.findChildViewById(rootView, id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.cardRemark;
      LinearLayout cardRemark = ViewBindings.findChildViewById(rootView, id);
      if (cardRemark == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBottomButtons;
      LinearLayout layoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException, not with the
      // missing-view error below.
      NestedScrollView rootDetail = (NestedScrollView) rootView;

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tvRemarkFull;
      TextView tvRemarkFull = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkFull == null) {
        break missingId;
      }

      id = R.id.tvRemarkShort;
      TextView tvRemarkShort = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkShort == null) {
        break missingId;
      }

      id = R.id.tvRemarkTitle;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new ActivityContactDetailBinding((NestedScrollView) rootView, btnDelete, btnEdit,
          cardBasic, cardContact, cardRemark, ivAvatar, layoutBottomButtons, rootDetail, rvTags,
          titleBar, tvName, tvPhone, tvQq, tvRemarkFull, tvRemarkShort, tvRemarkTitle, tvWechat);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
