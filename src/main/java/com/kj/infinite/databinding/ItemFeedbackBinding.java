/*
 * Binds the item_feedback layout, a LinearLayout showing one feedback entry: an index, a question
 * with its tag and time, and a reply with its tag and time. inflate builds the tree and calls
 * bind, which exposes the root twice, as getRoot and as root, and resolves seven TextView children
 * in order. The first missing child aborts binding with an exception naming its ID.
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

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private rootView, given a public field of its own.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tagQuestion;

  @NonNull
  public final TextView tagReply;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyTime;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tagQuestion, @NonNull TextView tagReply, @NonNull TextView tvIndex,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionTime, @NonNull TextView tvReply,
      @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.root = root;
    this.tagQuestion = tagQuestion;
    this.tagReply = tagReply;
    this.tvIndex = tvIndex;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTime = tvQuestionTime;
    this.tvReply = tvReply;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape layout params without adding the
    // view; addView below does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Obtained by cast rather than lookup, since findChildViewById only searches the root's
      // descendants and cannot return the root itself.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tagQuestion;
      TextView tagQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tagQuestion == null) {
        break missingId;
      }

      id = R.id.tagReply;
      TextView tagReply = ViewBindings.findChildViewById(rootView, id);
      if (tagReply == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionTime;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((LinearLayout) rootView, root, tagQuestion, tagReply, tvIndex,
          tvQuestion, tvQuestionTime, tvReply, tvReplyTime);
    }
    // id still holds the last ID tried, the one that was not found; e.g. a missing tvReplyTime
    // gives a message ending in id/tvReplyTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
