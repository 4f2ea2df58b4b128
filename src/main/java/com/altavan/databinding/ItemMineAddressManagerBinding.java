/*
 * Binds a row of item_mine_address_manager and exposes thirteen of its views, including the root a
 * second time as clContent. Both inflate overloads lead to bind, which resolves the child IDs in
 * field order and throws NullPointerException for the first one absent. The constructor is private
 * and bind fails before building anything, so a binding you hold always has all thirteen views,
 * each non-null and final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Holds the views of item_mine_address_manager; bind throws if one is missing, so every field is
 * non-null.
 */
public final class ItemMineAddressManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl3 is a nested ConstraintLayout found by ID, unlike clContent, which is the root.
   */
  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivDefaultCheck;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSetDefault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed only as View, so without a cast it offers just View methods.
   */
  @NonNull
  public final View viewDefaultBar;

  private ItemMineAddressManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivDefaultCheck, @NonNull ImageView ivSelected, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llSetDefault, @NonNull TextView tvAddress,
      @NonNull TextView tvDefaultAddress, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull View viewDefaultBar) {
    this.rootView = rootView;
    this.cl3 = cl3;
    this.clContent = clContent;
    this.ivDefaultCheck = ivDefaultCheck;
    this.ivSelected = ivSelected;
    this.llDel = llDel;
    this.llEdit = llEdit;
    this.llSetDefault = llSetDefault;
    this.tvAddress = tvAddress;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewDefaultBar = viewDefaultBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no layout params from XML. A RecyclerView adapter would use
    // the overload with the list as parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_mine_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAddressManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_3;
      // cl_3 is checked first, so bind can fail on it before the root is even cast.
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      // The root serves as clContent. The cast throws ClassCastException for any other root type,
      // but only after cl_3 has been found.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_default_check;
      ImageView ivDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCheck == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_set_default;
      LinearLayout llSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (llSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default_address;
      TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddress == null) {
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

      id = R.id.view_default_bar;
      // viewDefaultBar is the last lookup, so a missing view_default_bar is reported only when
      // every earlier ID exists.
      View viewDefaultBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultBar == null) {
        break missingId;
      }

      return new ItemMineAddressManagerBinding((ConstraintLayout) rootView, cl3, clContent,
          ivDefaultCheck, ivSelected, llDel, llEdit, llSetDefault, tvAddress, tvDefaultAddress,
          tvName, tvPhone, viewDefaultBar);
    }
    // For example, a row missing both ll_edit and tv_phone reports ll_edit, the first of the two
    // reached in order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
