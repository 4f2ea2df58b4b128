/*
 * Inflates or wraps fragment_sc_home and exposes a BannerViewPager, three RecyclerViews and an
 * EditText under a CoordinatorLayout root. inflate feeds into bind, which finds the five views by
 * ID in order. bind builds the binding only when all five are present; otherwise it throws, naming
 * the first missing ID. Nothing here sets adapters, banner data or input handling; the views are
 * only held.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the views of fragment_sc_home; bind throws if one is missing, so every field is
 * non-null.
 */
public final class FragmentScHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentChild;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final EditText tvLoginHint;

  private FragmentScHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull BannerViewPager bannerView,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvContentChild,
      @NonNull RecyclerView rvContentList, @NonNull EditText tvLoginHint) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.rvContent = rvContent;
    this.rvContentChild = rvContentChild;
    this.rvContentList = rvContentList;
    this.tvLoginHint = tvLoginHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params can be made for the root, so its XML layout_width and
    // layout_height do not apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root correct layout params
    // without adding it. addView below attaches it only on request, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sc_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      // findChildViewById is generic, so its result is cast to BannerViewPager at this assignment.
      // A view with this ID but of another class throws ClassCastException here rather than
      // breaking out.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_child;
      RecyclerView rvContentChild = ViewBindings.findChildViewById(rootView, id);
      if (rvContentChild == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      EditText tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new FragmentScHomeBinding((CoordinatorLayout) rootView, bannerView, rvContent,
          rvContentChild, rvContentList, tvLoginHint);
    }
    // For example, when banner_view and rv_content exist but rv_content_child does not, the break
    // leaves id at R.id.rv_content_child and rv_content_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
