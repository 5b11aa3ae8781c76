/*
 * Binds the fragment_feedback layout, whose root is a ScrollView, to typed fields for a submit
 * button, a text input and a character-count label. The inflate overloads build the tree and pass
 * its root to bind. bind looks up the three child views by id and uses the root itself as
 * scrollRoot. It fails with the resource name of the first missing id.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedback;

  /**
   * Refers to the same ScrollView as the private rootView and getRoot. It gives public access to
   * the root alongside the child views.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView tvCharCount;

  private FragmentFeedbackBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFeedback, @NonNull ScrollView scrollRoot, @NonNull TextView tvCharCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.scrollRoot = scrollRoot;
    this.tvCharCount = tvCharCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. When attachToParent is true, addView attaches the
    // root afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      // The root itself is used here, so no lookup or null check is needed. A root that is not a
      // ScrollView throws ClassCastException at this point, before tv_char_count is looked up.
      ScrollView scrollRoot = (ScrollView) rootView;

      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ScrollView) rootView, btnSubmit, etFeedback, scrollRoot,
          tvCharCount);
    }
    // Reached only after a break, with id holding the failed lookup, for example R.id.et_feedback
    // if the input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
