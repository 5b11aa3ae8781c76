/*
 * Binds the views of the fra_contact layout to typed fields, so callers reach them without
 * repeated lookups. Callers get an instance either from inflate, which builds the layout and hands
 * its root to bind, or from bind on a root that is already inflated. bind resolves each required
 * child by id and fails with an error naming the first one that is absent. Only after every lookup
 * succeeds does it call the private constructor, so no field of a returned instance is null. The
 * root must be a LinearLayout, and that same root object is stored as both rootView and
 * rootContainer.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

/**
 * Instances only hold final references, which the private constructor sets once.
 */
public final class FraContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNewContact;

  @NonNull
  public final TextView btnSampleDetail;

  @NonNull
  public final LinearLayout cardSampleContact;

  @NonNull
  public final LinearLayout cardSlogan;

  /**
   * This is not a looked-up child: bind fills it with the root view itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvImportFromSystem;

  @NonNull
  public final TextView tvSampleName;

  @NonNull
  public final TextView tvSampleRemark;

  @NonNull
  public final TextView tvSampleTitle;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSloganDesc;

  /**
   * Private, so instances come only from bind, after each required view has been found.
   */
  private FraContactBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNewContact,
      @NonNull TextView btnSampleDetail, @NonNull LinearLayout cardSampleContact,
      @NonNull LinearLayout cardSlogan, @NonNull LinearLayout rootContainer,
      @NonNull ScrollView rootScroll, @NonNull RecyclerView rvContacts,
      @NonNull TextView tvImportFromSystem, @NonNull TextView tvSampleName,
      @NonNull TextView tvSampleRemark, @NonNull TextView tvSampleTitle, @NonNull TextView tvSlogan,
      @NonNull TextView tvSloganDesc) {
    this.rootView = rootView;
    this.btnNewContact = btnNewContact;
    this.btnSampleDetail = btnSampleDetail;
    this.cardSampleContact = cardSampleContact;
    this.cardSlogan = cardSlogan;
    this.rootContainer = rootContainer;
    this.rootScroll = rootScroll;
    this.rvContacts = rvContacts;
    this.tvImportFromSystem = tvImportFromSystem;
    this.tvSampleName = tvSampleName;
    this.tvSampleRemark = tvSampleRemark;
    this.tvSampleTitle = tvSampleTitle;
    this.tvSlogan = tvSlogan;
    this.tvSloganDesc = tvSloganDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container supplies layout params; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than parent, and parent
    // only supplies layout params. Attaching is done by hand below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fra_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout that lacks any required id fails here with bind's error.
    return bind(root);
  }

  @NonNull
  public static FraContactBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnNewContact;
      // findChildViewById casts its result to the declared type, so a view with the right id but
      // another class throws ClassCastException instead of the missing-view error.
      TextView btnNewContact = ViewBindings.findChildViewById(rootView, id);
      if (btnNewContact == null) {
        break missingId;
      }

      id = R.id.btnSampleDetail;
      TextView btnSampleDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSampleDetail == null) {
        break missingId;
      }

      id = R.id.cardSampleContact;
      LinearLayout cardSampleContact = ViewBindings.findChildViewById(rootView, id);
      if (cardSampleContact == null) {
        break missingId;
      }

      id = R.id.cardSlogan;
      LinearLayout cardSlogan = ViewBindings.findChildViewById(rootView, id);
      if (cardSlogan == null) {
        break missingId;
      }

      // rootContainer needs no lookup because it is the root itself; this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rootScroll;
      ScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tvImportFromSystem;
      TextView tvImportFromSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvImportFromSystem == null) {
        break missingId;
      }

      id = R.id.tvSampleName;
      TextView tvSampleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleName == null) {
        break missingId;
      }

      id = R.id.tvSampleRemark;
      TextView tvSampleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleRemark == null) {
        break missingId;
      }

      id = R.id.tvSampleTitle;
      TextView tvSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTitle == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvSloganDesc;
      TextView tvSloganDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSloganDesc == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the root is cast again for the
      // rootView field.
      return new FraContactBinding((LinearLayout) rootView, btnNewContact, btnSampleDetail,
          cardSampleContact, cardSlogan, rootContainer, rootScroll, rvContacts, tvImportFromSystem,
          tvSampleName, tvSampleRemark, tvSampleTitle, tvSlogan, tvSloganDesc);
    }
    // id still holds the value set just before the failing lookup. For example, if tvSampleName is
    // absent, the lookups through tvSampleRemark's predecessors succeed, id is R.id.tvSampleName,
    // and the message ends with its full resource name, of the form package:id/tvSampleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
