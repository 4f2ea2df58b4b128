/*
 * Wraps the inflated activity_main_zwyt_dj tree: inflate builds the views and hands the root to
 * bind, which looks up every required child by id and returns an instance only when all twelve are
 * found. The fields are final references into that one tree, so a binding is tied to the view it
 * was made from, and getRoot returns that same root.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Holds the views of layout activity_main_zwyt_dj: the reward overlay, the red-packet button, the
 * tab bars and the six static tab buttons.
 */
public final class ActivityMainZwytDjBinding implements ViewBinding {
  /**
   * The layout root; unlike the other fields it is not looked up by id, only cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final FrameLayout flB;

  @NonNull
  public final FrameLayout flB1;

  @NonNull
  public final RadioButton btn1;

  @NonNull
  public final RadioButton btn2;

  @NonNull
  public final RadioButton btn3;

  @NonNull
  public final RadioButton btn4;

  @NonNull
  public final RadioButton btn5;

  @NonNull
  public final RadioButton btn6;

  private ActivityMainZwytDjBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2,
      @NonNull ImageView image2,
      @NonNull TextView tvHit,
      @NonNull FrameLayout flB,
      @NonNull FrameLayout flB1,
      @NonNull RadioButton btn1,
      @NonNull RadioButton btn2,
      @NonNull RadioButton btn3,
      @NonNull RadioButton btn4,
      @NonNull RadioButton btn5,
      @NonNull RadioButton btn6) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.image2 = image2;
    this.tvHit = tvHit;
    this.flB = flB;
    this.flB1 = flB1;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainZwytDjBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainZwytDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params and returns
    // the layout's own root rather than the parent, which bind needs; the manual addView then
    // attaches it. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main_zwyt_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainZwytDjBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found.
    int id;
    // Each lookup breaks out of this block on null; reaching the return means all twelve views
    // exist.
    missingId: {
      id = R.id.cl_1;
      // findChildViewById searches the descendants of rootView; it yields null if rootView is not
      // a ViewGroup.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.tv_hit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      id = R.id.fl_b;
      FrameLayout flB = ViewBindings.findChildViewById(rootView, id);
      if (flB == null) {
        break missingId;
      }

      id = R.id.fl_b1;
      FrameLayout flB1 = ViewBindings.findChildViewById(rootView, id);
      if (flB1 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      RadioButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      RadioButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      RadioButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      RadioButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      RadioButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      RadioButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, as when bind is
      // called on the wrong view.
      return new ActivityMainZwytDjBinding((ConstraintLayout) rootView, cl1, cl2, image2, tvHit, flB, flB1, btn1, btn2, btn3, btn4, btn5, btn6);
    }
    // Example: with cl_1 and cl_2 present but image_2 absent, id equals R.id.image_2 here and the
    // message ends with the name getResourceName gives for it, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
