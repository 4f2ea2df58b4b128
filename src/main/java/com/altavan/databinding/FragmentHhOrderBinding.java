/*
 * Gives typed references to the views of the fragment_hh_order layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * forty-two child views by id and hands them, with the root, to the private constructor. Every
 * field is final and set once. If any required view is absent, bind throws instead of returning a
 * partial binding, so every public field is non-null for the life of the object.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.altavan.ui.view.CYTitleView;

/**
 * Implements ViewBinding, whose one requirement is getRoot; the rest of the class exists to build
 * and hold the view references.
 */
public final class FragmentHhOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers get the concrete layout type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below points at a view found beneath the root by its layout id; bind checks
   * all of them before construction, so callers may use them without null checks.
   */
  @NonNull
  public final CardView cardAmount;

  @NonNull
  public final CardView cardDelivery;

  @NonNull
  public final CardView cardGoods;

  @NonNull
  public final ConstraintLayout clDizhi;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final CardView cvGoodsImg;

  @NonNull
  public final ImageView ivDw;

  @NonNull
  public final ImageView ivDwYou;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDizhiInfo;

  @NonNull
  public final LinearLayout llDizhiNo;

  @NonNull
  public final LinearLayout llKsps;

  @NonNull
  public final LinearLayout llSmzt;

  @NonNull
  public final LinearLayout llSmztNo;

  @NonNull
  public final LinearLayout llTitleSelect;

  /**
   * lxName and lxPhone are the only EditText fields here; the binding holds references, not
   * copies, so their current text must be read from the widgets themselves.
   */
  @NonNull
  public final EditText lxName;

  @NonNull
  public final EditText lxPhone;

  @NonNull
  public final CYTitleView ttvTitle;

  /**
   * The order tv1, tv11 to tv14, then tv2 to tv6 follows the alphabetical sort of the ids rather
   * than numeric order; the constructor parameters, the assignments and the lookups in bind all
   * keep this same order.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPsdzAddress;

  @NonNull
  public final TextView tvPsdzUser;

  @NonNull
  public final TextView tvSelectA;

  @NonNull
  public final TextView tvSelectB;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvZtDz;

  /**
   * Private, so the only way to build a binding is through bind, which checks every view first.
   * Arguments are positional and many share a type, so swapping two TextView arguments would still
   * compile but wire the wrong views to fields; keep the parameter list, the assignments and the
   * call in bind in step.
   */
  private FragmentHhOrderBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardAmount,
      @NonNull CardView cardDelivery, @NonNull CardView cardGoods,
      @NonNull ConstraintLayout clDizhi, @NonNull ConstraintLayout clPay,
      @NonNull CardView cvGoodsImg, @NonNull ImageView ivDw, @NonNull ImageView ivDwYou,
      @NonNull ImageFilterView ivLogo, @NonNull ImageView ivNameClear,
      @NonNull ImageView ivPhoneClear, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llDizhiInfo,
      @NonNull LinearLayout llDizhiNo, @NonNull LinearLayout llKsps, @NonNull LinearLayout llSmzt,
      @NonNull LinearLayout llSmztNo, @NonNull LinearLayout llTitleSelect,
      @NonNull EditText lxName, @NonNull EditText lxPhone, @NonNull CYTitleView ttvTitle,
      @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
      @NonNull TextView tv14, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tvBottomPrice,
      @NonNull TextView tvBottomTip, @NonNull TextView tvBtn, @NonNull TextView tvNum,
      @NonNull TextView tvPsdzAddress, @NonNull TextView tvPsdzUser, @NonNull TextView tvSelectA,
      @NonNull TextView tvSelectB, @NonNull TextView tvSubject, @NonNull TextView tvZtDz) {
    // Plain field copies; no view is touched, so construction has no effect on the layout itself.
    this.rootView = rootView;
    this.cardAmount = cardAmount;
    this.cardDelivery = cardDelivery;
    this.cardGoods = cardGoods;
    this.clDizhi = clDizhi;
    this.clPay = clPay;
    this.cvGoodsImg = cvGoodsImg;
    this.ivDw = ivDw;
    this.ivDwYou = ivDwYou;
    this.ivLogo = ivLogo;
    this.ivNameClear = ivNameClear;
    this.ivPhoneClear = ivPhoneClear;
    this.llBottomBar = llBottomBar;
    this.llCoupon = llCoupon;
    this.llDizhiInfo = llDizhiInfo;
    this.llDizhiNo = llDizhiNo;
    this.llKsps = llKsps;
    this.llSmzt = llSmzt;
    this.llSmztNo = llSmztNo;
    this.llTitleSelect = llTitleSelect;
    this.lxName = lxName;
    this.lxPhone = lxPhone;
    this.ttvTitle = ttvTitle;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvBottomPrice = tvBottomPrice;
    this.tvBottomTip = tvBottomTip;
    this.tvBtn = tvBtn;
    this.tvNum = tvNum;
    this.tvPsdzAddress = tvPsdzAddress;
    this.tvPsdzUser = tvPsdzUser;
    this.tvSelectA = tvSelectA;
    this.tvSelectB = tvSelectB;
    this.tvSubject = tvSubject;
    this.tvZtDz = tvZtDz;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and its layout_
   * attributes are ignored until someone adds it to a parent with params of their own.
   */
  @NonNull
  public static FragmentHhOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, otherwise parent.addView throws
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentHhOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root's layout_ attributes are turned into LayoutParams of the parent's type.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_hh_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a CoordinatorLayout or the cast at the end throws
   * ClassCastException, and that cast only happens after all 42 lookups succeed.
   */
  @NonNull
  public static FragmentHhOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the error path below can name it.
    int id;
    // Each lookup breaks out of this block on the first null; the return is the only other exit,
    // so reaching the code after the closing brace always means a view was missing. Lookups run in
    // a fixed order: if card_delivery and tv_num are both absent, only card_delivery is reported.
    missingId: {
      id = R.id.card_amount;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // rootView is not a ViewGroup, so such a root fails at this very first lookup.
      CardView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.card_delivery;
      // The generic lookup casts its result to the declared type, so a view with this id but of
      // another class throws ClassCastException here instead of being reported as missing.
      CardView cardDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cardDelivery == null) {
        break missingId;
      }

      id = R.id.card_goods;
      CardView cardGoods = ViewBindings.findChildViewById(rootView, id);
      if (cardGoods == null) {
        break missingId;
      }

      id = R.id.cl_dizhi;
      ConstraintLayout clDizhi = ViewBindings.findChildViewById(rootView, id);
      if (clDizhi == null) {
        break missingId;
      }

      id = R.id.cl_pay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.cv_goods_img;
      CardView cvGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (cvGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_dw;
      ImageView ivDw = ViewBindings.findChildViewById(rootView, id);
      if (ivDw == null) {
        break missingId;
      }

      id = R.id.iv_dw_you;
      ImageView ivDwYou = ViewBindings.findChildViewById(rootView, id);
      if (ivDwYou == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // ImageFilterView is the declared type for iv_logo, so a plain ImageView under that id would
      // fail the cast rather than break out of the block.
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_name_clear;
      ImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClear == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_dizhi_info;
      LinearLayout llDizhiInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDizhiInfo == null) {
        break missingId;
      }

      id = R.id.ll_dizhi_no;
      LinearLayout llDizhiNo = ViewBindings.findChildViewById(rootView, id);
      if (llDizhiNo == null) {
        break missingId;
      }

      id = R.id.ll_ksps;
      LinearLayout llKsps = ViewBindings.findChildViewById(rootView, id);
      if (llKsps == null) {
        break missingId;
      }

      id = R.id.ll_smzt;
      LinearLayout llSmzt = ViewBindings.findChildViewById(rootView, id);
      if (llSmzt == null) {
        break missingId;
      }

      id = R.id.ll_smzt_no;
      LinearLayout llSmztNo = ViewBindings.findChildViewById(rootView, id);
      if (llSmztNo == null) {
        break missingId;
      }

      id = R.id.ll_title_select;
      LinearLayout llTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSelect == null) {
        break missingId;
      }

      id = R.id.lx_name;
      EditText lxName = ViewBindings.findChildViewById(rootView, id);
      if (lxName == null) {
        break missingId;
      }

      id = R.id.lx_phone;
      EditText lxPhone = ViewBindings.findChildViewById(rootView, id);
      if (lxPhone == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      // The lookup result is cast to the project's own CYTitleView type, so the layout must use
      // that class for ttv_title, not a framework view.
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_price;
      TextView tvBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tv_select_a;
      TextView tvSelectA = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectA == null) {
        break missingId;
      }

      id = R.id.tv_select_b;
      TextView tvSelectB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectB == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_zt_dz;
      TextView tvZtDz = ViewBindings.findChildViewById(rootView, id);
      if (tvZtDz == null) {
        break missingId;
      }

      // Reached only when all 42 lookups found a view. The cast is the one place where the type of
      // the root itself is checked.
      return new FragmentHhOrderBinding((CoordinatorLayout) rootView, cardAmount, cardDelivery,
          cardGoods, clDizhi, clPay, cvGoodsImg, ivDw, ivDwYou, ivLogo, ivNameClear, ivPhoneClear,
          llBottomBar, llCoupon, llDizhiInfo, llDizhiNo, llKsps, llSmzt, llSmztNo, llTitleSelect,
          lxName, lxPhone, ttvTitle, tv1, tv11, tv12, tv13, tv14, tv2, tv3, tv4, tv5, tv6,
          tvBottomPrice, tvBottomTip, tvBtn, tvNum, tvPsdzAddress, tvPsdzUser, tvSelectA, tvSelectB,
          tvSubject, tvZtDz);
    }
    // The name has the form package:type/entry. For example, it is
    // com.altavan:id/card_amount when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lost or renamed one of these ids fails here
    // when bind runs, rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
