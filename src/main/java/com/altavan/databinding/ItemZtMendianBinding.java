/*
 * Binds a row of item_zt_mendian, thirteen views in all: a CardView, a LinearLayout, the root
 * ConstraintLayout again as clContent, an ImageView, two plain Views and six TextViews. inflate
 * passes the tree to bind, the only caller of the private constructor. bind looks up the child IDs
 * in the order written and casts the root to ConstraintLayout between the second and third
 * lookups. It throws on the first missing view, so every field of a returned binding is non-null.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Holds the views of item_zt_mendian; bind throws if one is missing, so every field is
 * non-null.
 */
public final class ItemZtMendianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final LinearLayout clActions;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * ivEdit is typed TextView, as is tvEdit; they are separate views with their own IDs.
   */
  @NonNull
  public final TextView ivEdit;

  /**
   * ivRedBar and viewDivider are typed only as View, so without a cast they offer just View
   * methods.
   */
  @NonNull
  public final View ivRedBar;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewDivider;

  private ItemZtMendianBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardRoot,
      @NonNull LinearLayout clActions, @NonNull ConstraintLayout clContent,
      @NonNull TextView ivEdit, @NonNull View ivRedBar, @NonNull ImageView ivSelected,
      @NonNull TextView tvAddress, @NonNull TextView tvDel, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.clActions = clActions;
    this.clContent = clContent;
    this.ivEdit = ivEdit;
    this.ivRedBar = ivRedBar;
    this.ivSelected = ivSelected;
    this.tvAddress = tvAddress;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZtMendianBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZtMendianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the row root rather than the parent. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_zt_mendian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZtMendianBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_root;
      // card_root is a child found by ID; getRoot returns the ConstraintLayout, not this CardView.
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.cl_actions;
      LinearLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      // clContent is the root. A root of another type throws ClassCastException here, after
      // card_root and cl_actions have been found.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_edit;
      // The generic lookup is cast to TextView at this assignment, so a view of another class
      // under iv_edit throws ClassCastException rather than breaking out.
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_red_bar;
      View ivRedBar = ViewBindings.findChildViewById(rootView, id);
      if (ivRedBar == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemZtMendianBinding((ConstraintLayout) rootView, cardRoot, clActions, clContent,
          ivEdit, ivRedBar, ivSelected, tvAddress, tvDel, tvEdit, tvName, tvPhone, viewDivider);
    }
    // For example, with card_root, cl_actions and iv_edit present but iv_red_bar absent, id is
    // R.id.iv_red_bar and the message ends in id/iv_red_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
