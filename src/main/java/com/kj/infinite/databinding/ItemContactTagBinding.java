/*
 * Binds the item_contact_tag layout, whose root is a single TextView, so the binding makes no
 * child lookups and tvTag is simply the root. inflate creates the view and passes it to bind.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kj.infinite.R;

public final class ItemContactTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemContactTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_tag, parent, false);
    // Attachment, when requested, goes through addView and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTagBinding bind(@NonNull View rootView) {
    // The only failure bind reports itself is a null rootView, with the message rootView. There is
    // no id to name, since nothing is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTag and rootView are the same TextView. A root of any other type throws ClassCastException
    // here.
    TextView tvTag = (TextView) rootView;

    return new ItemContactTagBinding((TextView) rootView, tvTag);
  }
}
