/*
 * Binds layout fragment_hh_order_details, rooted in a LinearLayout, to twenty required child
 * views. inflate creates the tree and calls bind, which walks the ids in alphabetical field order
 * and returns a binding only when all are found; the first missing id ends the walk and is named
 * in a NullPointerException. The fields are final and point into that one tree, so a new inflate
 * gives new views while an old binding keeps the old ones.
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
 * Holds the views of fragment_hh_order_details; bind throws if one is missing, so every field is
 * non-null.
 */
public final class FragmentHhOrderDetailsBinding implements ViewBinding {
  /**
   * The LinearLayout bind was given; getRoot returns it and it is never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrimary;

  @NonNull
  public final TextView btnSecondary;

  @NonNull
  public final ConstraintLayout clDizhi;

  @NonNull
  public final ConstraintLayout clLogistics;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A TextView, unlike ivLogo, which is an ImageView; bind throws ClassCastException if the layout
   * puts a view of another class under iv_service.
   */
  @NonNull
  public final TextView ivService;

  /**
   * Also a TextView; a different view class under left_image_view makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView leftImageView;

  /**
   * The four amount fields are separate TextViews, so whatever fills them must write each one;
   * nothing here derives a total from the others.
   */
  @NonNull
  public final TextView tvAmountDiscount;

  @NonNull
  public final TextView tvAmountFreight;

  @NonNull
  public final TextView tvAmountGoods;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPsdzAddress;

  @NonNull
  public final TextView tvPsdzUser;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentHhOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPrimary, @NonNull TextView btnSecondary,
      @NonNull ConstraintLayout clDizhi, @NonNull ConstraintLayout clLogistics,
      @NonNull ImageView ivLogo, @NonNull TextView ivService, @NonNull TextView leftImageView,
      @NonNull TextView tvAmountDiscount, @NonNull TextView tvAmountFreight,
      @NonNull TextView tvAmountGoods, @NonNull TextView tvAmountTotal, @NonNull TextView tvNum,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPrice, @NonNull TextView tvPsdzAddress,
      @NonNull TextView tvPsdzUser, @NonNull TextView tvSku, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusTip, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.clDizhi = clDizhi;
    this.clLogistics = clLogistics;
    this.ivLogo = ivLogo;
    this.ivService = ivService;
    this.leftImageView = leftImageView;
    this.tvAmountDiscount = tvAmountDiscount;
    this.tvAmountFreight = tvAmountFreight;
    this.tvAmountGoods = tvAmountGoods;
    this.tvAmountTotal = tvAmountTotal;
    this.tvNum = tvNum;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvPsdzAddress = tvPsdzAddress;
    this.tvPsdzUser = tvPsdzUser;
    this.tvSku = tvSku;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHhOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHhOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params; the root is added manually below, so the
    // returned view is always the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_hh_order_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHhOrderDetailsBinding bind(@NonNull View rootView) {
    // Set before every lookup; after a break it holds the id that was not found.
    int id;
    // A labeled block stands in for twenty nested ifs: any null lookup breaks to the throw below
    // and skips construction.
    missingId: {
      id = R.id.btn_primary;
      // Lookups run in the order listed, so when several views are absent only the first in this
      // order is reported.
      TextView btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      TextView btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.cl_dizhi;
      ConstraintLayout clDizhi = ViewBindings.findChildViewById(rootView, id);
      if (clDizhi == null) {
        break missingId;
      }

      id = R.id.cl_logistics;
      ConstraintLayout clLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_service;
      TextView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      TextView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.tv_amount_discount;
      TextView tvAmountDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDiscount == null) {
        break missingId;
      }

      id = R.id.tv_amount_freight;
      TextView tvAmountFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFreight == null) {
        break missingId;
      }

      id = R.id.tv_amount_goods;
      TextView tvAmountGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountGoods == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_psdz_address;
      TextView tvPsdzAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdzAddress == null) {
        break missingId;
      }

      id = R.id.tv_psdz_user;
      TextView tvPsdzUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdzUser == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_tip;
      TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHhOrderDetailsBinding((LinearLayout) rootView, btnPrimary, btnSecondary,
          clDizhi, clLogistics, ivLogo, ivService, leftImageView, tvAmountDiscount, tvAmountFreight,
          tvAmountGoods, tvAmountTotal, tvNum, tvOrderNo, tvPrice, tvPsdzAddress, tvPsdzUser, tvSku,
          tvStatus, tvStatusTip, tvSubject);
    }
    // Example: if tv_price is absent, the thirteen lookups before it succeed, id is R.id.tv_price,
    // and the message names that resource; later ids such as tv_sku are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
