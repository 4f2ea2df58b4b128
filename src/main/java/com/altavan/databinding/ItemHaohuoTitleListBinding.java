/*
 * Binds item_haohuo_title_list: a ConstraintLayout root also exposed as clContent, a TextView
 * tvCon and a plain View vCheck. bind takes the root by cast, then looks up tv_con and v_check in
 * that order. It throws NullPointerException naming the first missing ID.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Holds the views of item_haohuo_title_list; bind throws if one is missing, so every field is
 * non-null.
 */
public final class ItemHaohuoTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvCon;

  /**
   * Typed only as View, so without a cast it offers just View methods such as visibility and
   * background.
   */
  @NonNull
  public final View vCheck;

  private ItemHaohuoTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvCon, @NonNull View vCheck) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvCon = tvCon;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaohuoTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaohuoTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_haohuo_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaohuoTitleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // tv_con is also an ID name in item_haohuo_item_list, but each binding searches only its own
      // inflated root.
      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      // rootView and clContent end up as the same ConstraintLayout instance.
      return new ItemHaohuoTitleListBinding((ConstraintLayout) rootView, clContent, tvCon, vCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
