/*
 * Binds the contact edit screen's layout, activity_contact_edit, to typed view references. Views
 * include the edit fields, section headers, arrows and summary rows. inflate builds the layout and
 * forwards its root to bind. bind resolves each required child by ID in a fixed order, then hands
 * them to the private constructor, which stores them in final fields. The root LinearLayout is
 * held twice: privately for getRoot and publicly as rootView. If any child is missing, bind throws
 * with that child's resource name instead of returning a binding.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;
import com.veltetix.share.base.TitleView;

public final class ActivityContactEditBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same LinearLayout as the public rootView field, because bind
   * passes the cast root into both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final ImageView ivAlbumArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final LinearLayout layoutAddressEntry;

  @NonNull
  public final LinearLayout layoutAlbumHeader;

  @NonNull
  public final LinearLayout layoutBasicInfo;

  @NonNull
  public final LinearLayout layoutMoreContent;

  @NonNull
  public final LinearLayout layoutMoreHeader;

  @NonNull
  public final LinearLayout layoutPhoneRow;

  @NonNull
  public final LinearLayout layoutQqRow;

  @NonNull
  public final LinearLayout layoutWechatRow;

  /**
   * Not found by ID. It is the root view itself, so code reading binding.rootView gets the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvAddressSummary;

  @NonNull
  public final TextView tvAlbumSummary;

  @NonNull
  public final TextView tvBasicTip;

  @NonNull
  public final TextView tvChangeAvatar;

  @NonNull
  public final TextView tvContactSectionTitle;

  /**
   * Only bind calls this, so every argument has already been checked for null. The parameter
   * rootView_ feeds the private field and the parameter rootView feeds the public one; both
   * receive the same object.
   */
  private ActivityContactEditBinding(@NonNull LinearLayout rootView_, @NonNull Button btnSave,
      @NonNull LinearLayout contentContainer, @NonNull EditText etNickname,
      @NonNull EditText etPhone, @NonNull EditText etQq, @NonNull EditText etRemark,
      @NonNull EditText etWechat, @NonNull ImageView ivAlbumArrow, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMoreArrow, @NonNull LinearLayout layoutAddressEntry,
      @NonNull LinearLayout layoutAlbumHeader, @NonNull LinearLayout layoutBasicInfo,
      @NonNull LinearLayout layoutMoreContent, @NonNull LinearLayout layoutMoreHeader,
      @NonNull LinearLayout layoutPhoneRow, @NonNull LinearLayout layoutQqRow,
      @NonNull LinearLayout layoutWechatRow, @NonNull LinearLayout rootView,
      @NonNull TitleView titleBar, @NonNull TextView tvAddressSummary,
      @NonNull TextView tvAlbumSummary, @NonNull TextView tvBasicTip,
      @NonNull TextView tvChangeAvatar, @NonNull TextView tvContactSectionTitle) {
    this.rootView_ = rootView_;
    this.btnSave = btnSave;
    this.contentContainer = contentContainer;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.etRemark = etRemark;
    this.etWechat = etWechat;
    this.ivAlbumArrow = ivAlbumArrow;
    this.ivAvatar = ivAvatar;
    this.ivMoreArrow = ivMoreArrow;
    this.layoutAddressEntry = layoutAddressEntry;
    this.layoutAlbumHeader = layoutAlbumHeader;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutMoreContent = layoutMoreContent;
    this.layoutMoreHeader = layoutMoreHeader;
    this.layoutPhoneRow = layoutPhoneRow;
    this.layoutQqRow = layoutQqRow;
    this.layoutWechatRow = layoutWechatRow;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAddressSummary = tvAddressSummary;
    this.tvAlbumSummary = tvAlbumSummary;
    this.tvBasicTip = tvBasicTip;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvContactSectionTitle = tvContactSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the returned root is detached and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; attachment happens below, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.activity_contact_edit, parent, false);
    // With attachToParent true, parent must be non-null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. The first null result breaks out of this
    // labeled block and skips all later lookups. For example, if etPhone is missing, id stays
    // R.id.etPhone and etQq onward are never searched.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etWechat;
      EditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.ivAlbumArrow;
      ImageView ivAlbumArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMoreArrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.layoutAddressEntry;
      LinearLayout layoutAddressEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressEntry == null) {
        break missingId;
      }

      id = R.id.layoutAlbumHeader;
      LinearLayout layoutAlbumHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbumHeader == null) {
        break missingId;
      }

      id = R.id.layoutBasicInfo;
      LinearLayout layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }

      id = R.id.layoutMoreContent;
      LinearLayout layoutMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreContent == null) {
        break missingId;
      }

      id = R.id.layoutMoreHeader;
      LinearLayout layoutMoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreHeader == null) {
        break missingId;
      }

      id = R.id.layoutPhoneRow;
      LinearLayout layoutPhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneRow == null) {
        break missingId;
      }

      id = R.id.layoutQqRow;
      LinearLayout layoutQqRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutQqRow == null) {
        break missingId;
      }

      id = R.id.layoutWechatRow;
      LinearLayout layoutWechatRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatRow == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here instead of reaching the missing-view message. This local shares its name with the
      // private field but is passed into the constructor's rootView parameter.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddressSummary;
      TextView tvAddressSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSummary == null) {
        break missingId;
      }

      id = R.id.tvAlbumSummary;
      TextView tvAlbumSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSummary == null) {
        break missingId;
      }

      id = R.id.tvBasicTip;
      TextView tvBasicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTip == null) {
        break missingId;
      }

      id = R.id.tvChangeAvatar;
      TextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.id.tvContactSectionTitle;
      TextView tvContactSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSectionTitle == null) {
        break missingId;
      }

      // The first argument is the root cast again for the private field. The local rootView_,
      // placed after layoutWechatRow, becomes the public rootView field, so both fields end up
      // holding the same view.
      return new ActivityContactEditBinding((LinearLayout) rootView, btnSave, contentContainer,
          etNickname, etPhone, etQq, etRemark, etWechat, ivAlbumArrow, ivAvatar, ivMoreArrow,
          layoutAddressEntry, layoutAlbumHeader, layoutBasicInfo, layoutMoreContent, layoutMoreHeader,
          layoutPhoneRow, layoutQqRow, layoutWechatRow, rootView_, titleBar, tvAddressSummary,
          tvAlbumSummary, tvBasicTip, tvChangeAvatar, tvContactSectionTitle);
    }
    // Runs only after a break; id names the first view that was not found, and getResourceName
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
