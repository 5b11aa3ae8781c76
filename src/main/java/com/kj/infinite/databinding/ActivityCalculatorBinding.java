/*
 * Exposes the calculator layout's nineteen text views as typed fields: ten digit keys, seven
 * operator and control keys, the result line and the help link. inflate builds the tree and hands
 * it to bind. bind checks all nineteen ids in a fixed order and calls the private constructor only
 * when none is missing. A caller therefore gets either every view non-null or an exception that
 * names the first missing id.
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

/**
 * View binding for activity_calculator, the calculator: the result line, the help link and the
 * keys.
 */
public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * Top LinearLayout of the calculator tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Digit keys btn0 through btn9 have one field per digit. Each must exist under the id of the
   * same name, and each is typed TextView rather than Button.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  /**
   * Operator and control keys. bind checks them in alphabetical order: Add, Clear, Div, Dot,
   * Equal, Mul, Sub.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnDiv;

  @NonNull
  public final TextView btnDot;

  @NonNull
  public final TextView btnEqual;

  @NonNull
  public final TextView btnMul;

  @NonNull
  public final TextView btnSub;

  /**
   * Display line, bound from the id result.
   */
  @NonNull
  public final TextView result;

  /**
   * Taken from the id tv_help, the only snake-case id in this layout; the field carries its
   * camel-case form.
   */
  @NonNull
  public final TextView tvHelp;

  /**
   * The constructor is private so that only bind, after every lookup has succeeded, can create an
   * instance. Its arguments follow the same order as the fields.
   */
  private ActivityCalculatorBinding(@NonNull LinearLayout rootView, @NonNull TextView btn0,
      @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3,
      @NonNull TextView btn4, @NonNull TextView btn5, @NonNull TextView btn6,
      @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
      @NonNull TextView btnAdd, @NonNull TextView btnClear, @NonNull TextView btnDiv,
      @NonNull TextView btnDot, @NonNull TextView btnEqual, @NonNull TextView btnMul,
      @NonNull TextView btnSub, @NonNull TextView result, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnDiv = btnDiv;
    this.btnDot = btnDot;
    this.btnEqual = btnEqual;
    this.btnMul = btnMul;
    this.btnSub = btnSub;
    this.result = result;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout params,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs unattached, so bind gets the layout's own top view, and attaching is
    // done by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the missing view.
    // Example: a layout without btnDot passes the first thirteen lookups, and the fourteenth
    // breaks with id equal to R.id.btnDot.
    missingId: {
      id = R.id.btn0;
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      TextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      TextView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      TextView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      TextView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      TextView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDiv;
      TextView btnDiv = ViewBindings.findChildViewById(rootView, id);
      if (btnDiv == null) {
        break missingId;
      }

      id = R.id.btnDot;
      TextView btnDot = ViewBindings.findChildViewById(rootView, id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btnEqual;
      TextView btnEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btnMul;
      TextView btnMul = ViewBindings.findChildViewById(rootView, id);
      if (btnMul == null) {
        break missingId;
      }

      id = R.id.btnSub;
      TextView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // A child that has the right id but the wrong type fails with ClassCastException where it is
      // assigned, not with the missing-view exception. The root cast fails the same way if the top
      // view is not a LinearLayout.
      return new ActivityCalculatorBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnAdd, btnClear, btnDiv, btnDot, btnEqual, btnMul, btnSub,
          result, tvHelp);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
