/*
 * Binds the guide_text layout, a LinearLayout root holding one TextView, and exposes the root both
 * through getRoot and as guideContainer. inflate builds the tree and calls bind, which performs a
 * single id lookup.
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

public final class GuideTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guideContainer;

  @NonNull
  public final TextView tvGuideText;

  private GuideTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guideContainer,
      @NonNull TextView tvGuideText) {
    this.rootView = rootView;
    this.guideContainer = guideContainer;
    this.tvGuideText = tvGuideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. A requested attachment goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTextBinding bind(@NonNull View rootView) {
    // guideContainer is the root itself, taken by cast. A root that is not a LinearLayout fails
    // here with ClassCastException before the text lookup.
    LinearLayout guideContainer = (LinearLayout) rootView;

    // With only one lookup, the null check and the error are inline rather than inside a labeled
    // block. The message carries the full resource name of tvGuideText.
    int id = R.id.tvGuideText;
    TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
    if (tvGuideText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GuideTextBinding((LinearLayout) rootView, guideContainer, tvGuideText);
  }
}
