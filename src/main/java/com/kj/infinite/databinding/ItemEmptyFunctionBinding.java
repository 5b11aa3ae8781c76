/*
 * Binds the item_empty_function layout, whose root LinearLayout is the only view exposed.
 * Inflating hands the view to bind, which checks for null and casts the root. No children are
 * looked up, so binding cannot fail with a missing-ID error.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kj.infinite.R;

public final class ItemEmptyFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llviewEmpty;

  private ItemEmptyFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llviewEmpty) {
    this.rootView = rootView;
    this.llviewEmpty = llviewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFunctionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llviewEmpty is the root itself, so it and getRoot return the same object; a root of another
    // type throws ClassCastException.
    LinearLayout llviewEmpty = (LinearLayout) rootView;

    return new ItemEmptyFunctionBinding((LinearLayout) rootView, llviewEmpty);
  }
}
