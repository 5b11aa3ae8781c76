/*
 * Binds the views of the fra_function layout to typed fields, including a nested binding for an
 * included empty-state view. inflate builds the layout and passes its root to bind. bind resolves
 * fourteen required children in a fixed order and throws on the first one missing. It then wraps
 * the view found under viewEmpty with ItemEmptyFunctionBinding.bind before constructing the
 * instance. Because construction happens only after all lookups succeed, no field of a returned
 * instance is null, and the root must be a LinearLayout.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

/**
 * Holds only final references, which the private constructor sets once.
 */
public final class FraFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRecordAudio;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final TextView btnTakeVideo;

  @NonNull
  public final ImageView ivPhotoInfoPic;

  @NonNull
  public final ImageView ivPhotoInfoVideo;

  @NonNull
  public final ImageView ivVipAudio;

  @NonNull
  public final LinearLayout llBtnRecordAudio;

  @NonNull
  public final LinearLayout llPhotoCenter;

  /**
   * Typed as RelativeLayout, and bind assigns the lookup result to this type, so the layout must
   * declare a RelativeLayout under ll_TakePhoto.
   */
  @NonNull
  public final RelativeLayout llTakePhoto;

  @NonNull
  public final RelativeLayout llTakeVideo;

  @NonNull
  public final LinearLayout llVideoCenter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecent;

  /**
   * A binding object rather than a View: it exposes the included layout's own views, and its root
   * is the view found under R.id.viewEmpty.
   */
  @NonNull
  public final ItemEmptyFunctionBinding viewEmpty;

  /**
   * Private, so the only way to build an instance is through bind, once every view and the nested
   * binding exist.
   */
  private FraFunctionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRecordAudio,
      @NonNull TextView btnTakePhoto, @NonNull TextView btnTakeVideo,
      @NonNull ImageView ivPhotoInfoPic, @NonNull ImageView ivPhotoInfoVideo,
      @NonNull ImageView ivVipAudio, @NonNull LinearLayout llBtnRecordAudio,
      @NonNull LinearLayout llPhotoCenter, @NonNull RelativeLayout llTakePhoto,
      @NonNull RelativeLayout llTakeVideo, @NonNull LinearLayout llVideoCenter,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecent,
      @NonNull ItemEmptyFunctionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnRecordAudio = btnRecordAudio;
    this.btnTakePhoto = btnTakePhoto;
    this.btnTakeVideo = btnTakeVideo;
    this.ivPhotoInfoPic = ivPhotoInfoPic;
    this.ivPhotoInfoVideo = ivPhotoInfoVideo;
    this.ivVipAudio = ivVipAudio;
    this.llBtnRecordAudio = llBtnRecordAudio;
    this.llPhotoCenter = llPhotoCenter;
    this.llTakePhoto = llTakePhoto;
    this.llTakeVideo = llTakeVideo;
    this.llVideoCenter = llVideoCenter;
    this.progressBar = progressBar;
    this.rvRecent = rvRecent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching happens
    // below by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fra_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnRecordAudio;
      // Each assignment casts to the declared type, so a view with a matching id but a different
      // class throws ClassCastException rather than reaching the missing-view message.
      TextView btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      TextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btnTakeVideo;
      TextView btnTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeVideo == null) {
        break missingId;
      }

      id = R.id.ivPhotoInfo_pic;
      ImageView ivPhotoInfoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoInfoPic == null) {
        break missingId;
      }

      id = R.id.ivPhotoInfo_video;
      ImageView ivPhotoInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoInfoVideo == null) {
        break missingId;
      }

      id = R.id.ivVipAudio;
      ImageView ivVipAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAudio == null) {
        break missingId;
      }

      id = R.id.ll_btnRecordAudio;
      LinearLayout llBtnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRecordAudio == null) {
        break missingId;
      }

      id = R.id.llPhotoCenter;
      LinearLayout llPhotoCenter = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoCenter == null) {
        break missingId;
      }

      id = R.id.ll_TakePhoto;
      RelativeLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_TakeVideo;
      RelativeLayout llTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (llTakeVideo == null) {
        break missingId;
      }

      id = R.id.llVideoCenter;
      LinearLayout llVideoCenter = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCenter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because its contents are bound separately on the next line.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after viewEmpty was found. Any exception from this nested bind propagates out of
      // this method and does not reach the message below, which covers only this layout's own
      // lookups.
      ItemEmptyFunctionBinding binding_viewEmpty = ItemEmptyFunctionBinding.bind(viewEmpty);

      // Reached only when all fourteen lookups and the nested bind have succeeded; the root is
      // cast to LinearLayout here.
      return new FraFunctionBinding((LinearLayout) rootView, btnRecordAudio, btnTakePhoto,
          btnTakeVideo, ivPhotoInfoPic, ivPhotoInfoVideo, ivVipAudio, llBtnRecordAudio,
          llPhotoCenter, llTakePhoto, llTakeVideo, llVideoCenter, progressBar, rvRecent,
          binding_viewEmpty);
    }
    // id keeps the value of the failed lookup. For example, if ll_TakeVideo is absent, every
    // lookup through ll_TakePhoto has succeeded, id is R.id.ll_TakeVideo, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
