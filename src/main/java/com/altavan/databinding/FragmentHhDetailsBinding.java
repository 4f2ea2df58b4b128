/*
 * Binds the fragment_hh_details layout to typed fields so callers reach its views without
 * searching by id. The inflate overloads build the view tree and hand its root to bind. bind looks
 * up 32 child ids in a fixed order and returns a binding only when every one is found with a
 * compatible type. A binding never holds a null view: when an id is absent, bind throws and names
 * the id instead. Nothing changes after construction, so a binding can be kept for as long as its
 * root view lives.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.scott.xwidget.widget.XLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHhDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed ConstraintLayout because bind
   * casts the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id. It is set once in
   * the constructor and is never null in a built binding.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final XLinearLayout cl21;

  @NonNull
  public final XLinearLayout cl23;

  @NonNull
  public final XLinearLayout cl24;

  @NonNull
  public final LinearLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clSkuSection;

  @NonNull
  public final ImageFilterView ivBack;

  @NonNull
  public final ImageFilterView ivBtn1;

  @NonNull
  public final ImageFilterView ivDetailsBg;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llKf;

  @NonNull
  public final XLinearLayout llSkuSelected;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final WebView tvHtml;

  @NonNull
  public final WebView tvHtml1;

  @NonNull
  public final TextView tvSelectedSku;

  @NonNull
  public final TextView tvSkuTitle;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitleShfw;

  @NonNull
  public final TextView tvTitleSpxq;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vSkuDivider;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The argument order must match
   * bind's call exactly, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private FragmentHhDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull XLinearLayout cl21, @NonNull XLinearLayout cl23,
      @NonNull XLinearLayout cl24, @NonNull LinearLayout cl4, @NonNull ConstraintLayout cl5,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clSkuSection,
      @NonNull ImageFilterView ivBack, @NonNull ImageFilterView ivBtn1,
      @NonNull ImageFilterView ivDetailsBg, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llKf, @NonNull XLinearLayout llSkuSelected,
      @NonNull LinearLayoutCompat llTopBar, @NonNull RecyclerView skuList, @NonNull TextView tv2,
      @NonNull TextView tv21, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvBtn, @NonNull WebView tvHtml, @NonNull WebView tvHtml1,
      @NonNull TextView tvSelectedSku, @NonNull TextView tvSkuTitle, @NonNull TextView tvSubject,
      @NonNull TextView tvTitleShfw, @NonNull TextView tvTitleSpxq, @NonNull View vSkuDivider) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl21 = cl21;
    this.cl23 = cl23;
    this.cl24 = cl24;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.clLogin = clLogin;
    this.clSkuSection = clSkuSection;
    this.ivBack = ivBack;
    this.ivBtn1 = ivBtn1;
    this.ivDetailsBg = ivDetailsBg;
    this.llHome = llHome;
    this.llKf = llKf;
    this.llSkuSelected = llSkuSelected;
    this.llTopBar = llTopBar;
    this.skuList = skuList;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvBtn = tvBtn;
    this.tvHtml = tvHtml;
    this.tvHtml1 = tvHtml1;
    this.tvSelectedSku = tvSelectedSku;
    this.tvSkuTitle = tvSkuTitle;
    this.tvSubject = tvSubject;
    this.tvTitleShfw = tvTitleShfw;
    this.tvTitleSpxq = tvTitleSpxq;
    this.vSkuDivider = vSkuDivider;
  }

  /**
   * Returns the same object bind received, so callers can attach it or pass it to a fragment as
   * its view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the layout_ attributes on the root element into
   * layout params, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentHhDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHhDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so the inflater only uses it to build layout
    // params for the root. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_hh_details, parent, false);
    // A true flag requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so a layout that lacks any required view fails
    // here rather than later at use.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the 32 ids, not only on one produced by inflate. It
   * either returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentHhDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. The
    // checks run in a fixed order, so only the first missing view is reported, even when several
    // are absent.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById is generic, so assigning its result to a typed local casts it. A view
      // with the right id but an incompatible class throws ClassCastException here instead of
      // breaking out.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_2_1;
      XLinearLayout cl21 = ViewBindings.findChildViewById(rootView, id);
      if (cl21 == null) {
        break missingId;
      }

      id = R.id.cl_2_3;
      XLinearLayout cl23 = ViewBindings.findChildViewById(rootView, id);
      if (cl23 == null) {
        break missingId;
      }

      id = R.id.cl_2_4;
      XLinearLayout cl24 = ViewBindings.findChildViewById(rootView, id);
      if (cl24 == null) {
        break missingId;
      }

      id = R.id.cl_4;
      LinearLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl_5;
      ConstraintLayout cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_sku_section;
      ConstraintLayout clSkuSection = ViewBindings.findChildViewById(rootView, id);
      if (clSkuSection == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_1;
      ImageFilterView ivBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_details_bg;
      ImageFilterView ivDetailsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsBg == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_sku_selected;
      XLinearLayout llSkuSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSkuSelected == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.sku_list;
      RecyclerView skuList = ViewBindings.findChildViewById(rootView, id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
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

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_html;
      // tvHtml and tvHtml1 are both WebView despite their prefix, so the layout must declare
      // WebView, or a subclass, for these ids.
      WebView tvHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tv_html1;
      WebView tvHtml1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml1 == null) {
        break missingId;
      }

      id = R.id.tv_selected_sku;
      TextView tvSelectedSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSku == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_title_shfw;
      TextView tvTitleShfw = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShfw == null) {
        break missingId;
      }

      id = R.id.tv_title_spxq;
      TextView tvTitleSpxq = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpxq == null) {
        break missingId;
      }

      id = R.id.v_sku_divider;
      View vSkuDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSkuDivider == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view. The root is cast to ConstraintLayout, so a
      // layout whose root is another class fails here with ClassCastException.
      return new FragmentHhDetailsBinding((ConstraintLayout) rootView, bannerView, cl1, cl2, cl21,
          cl23, cl24, cl4, cl5, clLogin, clSkuSection, ivBack, ivBtn1, ivDetailsBg, llHome, llKf,
          llSkuSelected, llTopBar, skuList, tv2, tv21, tv3, tv4, tv5, tvBtn, tvHtml, tvHtml1,
          tvSelectedSku, tvSkuTitle, tvSubject, tvTitleShfw, tvTitleSpxq, vSkuDivider);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if cl_5 were
    // the first view missing, the message would end in id/cl_5.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null returned, so no caller ever receives a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
