/*
 * Binds layout fragment_cy_mine_my_address, whose root is a LinearLayout, to five required child
 * views. inflate creates the tree, optionally adds it to a parent, and passes the root to bind;
 * bind looks up each id in turn and either builds the binding or throws NullPointerException for
 * the first id not found, so a returned binding never holds a null field.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.altavan.ui.view.CYTitleView;

/**
 * Holds the views of fragment_cy_mine_my_address; bind throws if one is missing, so every field is
 * non-null.
 */
public final class FragmentCyMineMyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  /**
   * A TextView, found under id cl_data_no.
   */
  @NonNull
  public final TextView clDataNo;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * An androidx SwipeRefreshLayout; bind accepts it anywhere under the root, not only as a direct
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final CYTitleView ttvTitle;

  private FragmentCyMineMyAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView clDataNo, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull CYTitleView ttvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clDataNo = clDataNo;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.ttvTitle = ttvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCyMineMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyMineMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, so the inflated layout
    // root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_cy_mine_my_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyMineMyAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, with id left on the missing view.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_data_no;
      TextView clDataNo = ViewBindings.findChildViewById(rootView, id);
      if (clDataNo == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCyMineMyAddressBinding((LinearLayout) rootView, btnAdd, clDataNo,
          rvContent, srlRefresh, ttvTitle);
    }
    // If only srl_refresh is missing, btn_add, cl_data_no and rv_content are found first and the
    // message names srl_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
