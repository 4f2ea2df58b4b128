/*
 * Binds layout activity_my_address_add: inflate creates the tree without attaching it and passes
 * the root to bind, which finds each of the nine required children by id in declaration order and
 * only then calls the private constructor. A missing view stops the search at the first absent id
 * and throws NullPointerException naming it.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.altavan.ui.view.CYTitleView;

/**
 * Holds the views of activity_my_address_add; bind throws if one is missing, so every field is
 * non-null.
 */
public final class ActivityMyAddressAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final EditText etRegion;

  /**
   * CYTitleView is the app's own view class; bind assigns the found view to this type, so a view
   * of another class under ttv_title throws ClassCastException.
   */
  @NonNull
  public final CYTitleView ttvTitle;

  private ActivityMyAddressAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull CheckBox cbDefault, @NonNull EditText etCity, @NonNull EditText etDetail,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etProvince,
      @NonNull EditText etRegion, @NonNull CYTitleView ttvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbDefault = cbDefault;
    this.etCity = etCity;
    this.etDetail = etDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etProvince = etProvince;
    this.etRegion = etRegion;
    this.ttvTitle = ttvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root then has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_my_address_add, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressAddBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_default;
      CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_province;
      EditText etProvince = ViewBindings.findChildViewById(rootView, id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.et_region;
      EditText etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMyAddressAddBinding((LinearLayout) rootView, btnSave, cbDefault, etCity,
          etDetail, etName, etPhone, etProvince, etRegion, ttvTitle);
    }
    // For instance, if et_phone is missing, the five earlier lookups succeed and the message names
    // et_phone's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
