/*
 * Binds the fragment_hh_list layout to seven typed child views plus its ConstraintLayout root. The
 * inflate overloads build the tree and pass the root to bind, which checks the ids in a fixed
 * order. bind either returns a complete binding or throws, naming the first id it could not find.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.altavan.ui.view.CYTitleView;

public final class FragmentHhListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final LinearLayout clHead;

  @NonNull
  public final FrameLayout clShopList;

  @NonNull
  public final FrameLayout ivZxgg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final CYTitleView ttvTitle;

  /**
   * Only bind calls this, after all seven lookups have succeeded. Argument order must match bind's
   * call, since several parameters share a type.
   */
  private FragmentHhListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentList, @NonNull LinearLayout clHead,
      @NonNull FrameLayout clShopList, @NonNull FrameLayout ivZxgg,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvContentList,
      @NonNull CYTitleView ttvTitle) {
    this.rootView = rootView;
    this.clContentList = clContentList;
    this.clHead = clHead;
    this.clShopList = clShopList;
    this.ivZxgg = ivZxgg;
    this.rvContent = rvContent;
    this.rvContentList = rvContentList;
    this.ttvTitle = ttvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHhListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. When attachToParent is true the root is
    // added manually below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHhListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each id is set before its lookup, so a break leaves id on the first missing view in this
    // order.
    missingId: {
      id = R.id.cl_content_list;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.cl_head;
      LinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_shop_list;
      FrameLayout clShopList = ViewBindings.findChildViewById(rootView, id);
      if (clShopList == null) {
        break missingId;
      }

      id = R.id.iv_zxgg;
      // ivZxgg is typed FrameLayout despite its prefix, so the view with this id must be a
      // FrameLayout or a subclass, or the cast throws ClassCastException.
      FrameLayout ivZxgg = ViewBindings.findChildViewById(rootView, id);
      if (ivZxgg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root class fails here
      // even when every child is present.
      return new FragmentHhListBinding((ConstraintLayout) rootView, clContentList, clHead,
          clShopList, ivZxgg, rvContent, rvContentList, ttvTitle);
    }
    // Turns the numeric id into its package:type/entry name; for example, a missing rv_content
    // gives a message ending in id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
