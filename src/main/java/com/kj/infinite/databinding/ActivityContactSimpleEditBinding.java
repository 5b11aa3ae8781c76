/*
 * Binds the simpler contact edit layout, activity_contact_simple_edit, to typed view references
 * for its cards, inputs, avatar and add/link rows. inflate creates the layout and passes its root
 * to bind. bind finds each required child by ID in a fixed order and builds the instance through
 * the private constructor. The root NestedScrollView is kept only for getRoot and has no separate
 * public alias. A missing child makes bind throw with that child's resource name rather than
 * return a partial binding.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.kj.infinite.R;
import com.veltetix.share.base.TitleView;

public final class ActivityContactSimpleEditBinding implements ViewBinding {
  /**
   * Set from the root passed to bind, cast to NestedScrollView, and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cardBasic;

  @NonNull
  public final LinearLayout cardContact;

  @NonNull
  public final LinearLayout cardMore;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout rowAddAddress;

  @NonNull
  public final LinearLayout rowAddRemark;

  @NonNull
  public final LinearLayout rowLinkAlbum;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddRemark;

  @NonNull
  public final TextView tvLinkAlbum;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private ActivityContactSimpleEditBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cardBasic, @NonNull LinearLayout cardContact,
      @NonNull LinearLayout cardMore, @NonNull EditText etNickname, @NonNull EditText etPhone,
      @NonNull EditText etQq, @NonNull EditText etWechat, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout rowAddAddress, @NonNull LinearLayout rowAddRemark,
      @NonNull LinearLayout rowLinkAlbum, @NonNull TitleView titleBar,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddRemark, @NonNull TextView tvLinkAlbum) {
    this.rootView = rootView;
    this.cardBasic = cardBasic;
    this.cardContact = cardContact;
    this.cardMore = cardMore;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.etWechat = etWechat;
    this.ivAvatar = ivAvatar;
    this.rowAddAddress = rowAddAddress;
    this.rowAddRemark = rowAddRemark;
    this.rowLinkAlbum = rowLinkAlbum;
    this.titleBar = titleBar;
    this.tvAddAddress = tvAddAddress;
    this.tvAddRemark = tvAddRemark;
    this.tvLinkAlbum = tvLinkAlbum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSimpleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSimpleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done below, so the inflater is told not
    // to attach.
    View root = inflater.inflate(R.layout.activity_contact_simple_edit, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSimpleEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a null result can break out with that ID still
    // set. If cardBasic and cardMore are both missing, only R.id.cardBasic is reported, because
    // the search stops at the first failure.
    missingId: {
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

      id = R.id.cardMore;
      LinearLayout cardMore = ViewBindings.findChildViewById(rootView, id);
      if (cardMore == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etQq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.etWechat;
      EditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rowAddAddress;
      LinearLayout rowAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowAddAddress == null) {
        break missingId;
      }

      id = R.id.rowAddRemark;
      LinearLayout rowAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (rowAddRemark == null) {
        break missingId;
      }

      id = R.id.rowLinkAlbum;
      LinearLayout rowLinkAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rowLinkAlbum == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddRemark;
      TextView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tvLinkAlbum;
      TextView tvLinkAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAlbum == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a NestedScrollView throws ClassCastException
      // rather than the missing-view error.
      return new ActivityContactSimpleEditBinding((NestedScrollView) rootView, cardBasic,
          cardContact, cardMore, etNickname, etPhone, etQq, etWechat, ivAvatar, rowAddAddress,
          rowAddRemark, rowLinkAlbum, titleBar, tvAddAddress, tvAddRemark, tvLinkAlbum);
    }
    // Reached only through a break. getResourceName converts the failing numeric ID to its name so
    // the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
