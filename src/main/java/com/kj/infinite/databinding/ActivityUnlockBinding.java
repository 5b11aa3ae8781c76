/*
 * Binds the unlock screen layout, a LinearLayout root holding a logo image, a title, a password
 * input and a keypad, to typed fields. Both inflate overloads end in bind, which looks up the four
 * children by id in a fixed order. It either builds the binding or throws for the first one
 * missing, so no field is null on a returned binding.
 */
package com.kj.infinite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kj.infinite.R;
import com.veltetix.share.ui.theme.KeypadView;
import com.veltetix.share.ui.theme.PasswordInputView;

public final class ActivityUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final KeypadView keypadView;

  @NonNull
  public final PasswordInputView passwordInputView;

  @NonNull
  public final TextView tvTitle;

  private ActivityUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull KeypadView keypadView, @NonNull PasswordInputView passwordInputView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.keypadView = keypadView;
    this.passwordInputView = passwordInputView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the exception below.
    int id;
    // The checks run ivLogo, keypadView, passwordInputView, tvTitle in that order. If both
    // keypadView and tvTitle are absent, the message names keypadView, because id still holds the
    // first failed lookup when the break happens.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.keypadView;
      KeypadView keypadView = ViewBindings.findChildViewById(rootView, id);
      if (keypadView == null) {
        break missingId;
      }

      id = R.id.passwordInputView;
      PasswordInputView passwordInputView = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a layout whose root is another type fails
      // with ClassCastException after all four lookups succeed.
      return new ActivityUnlockBinding((LinearLayout) rootView, ivLogo, keypadView,
          passwordInputView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
