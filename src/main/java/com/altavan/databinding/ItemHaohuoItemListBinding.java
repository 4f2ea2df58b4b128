/*
 * Binds the item_haohuo_item_list row: the ConstraintLayout root, exposed both as rootView and as
 * clContent, plus an ImageView and a TextView. bind casts the root, finds iv_img and then tv_con,
 * and throws on the first one missing.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Holds the views of item_haohuo_item_list; bind throws if one is missing, so every field is
 * non-null.
 */
public final class ItemHaohuoItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCon;

  /**
   * bind passes the same object for rootView and clContent.
   */
  private ItemHaohuoItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivImg, @NonNull TextView tvCon) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivImg = ivImg;
    this.tvCon = tvCon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaohuoItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // A row inflated without a parent gets no layout params from its XML. For RecyclerView rows,
    // the three-argument overload with the list as parent and false keeps those sizes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaohuoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_haohuo_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaohuoItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is the root itself. findChildViewById looks only below the root, so clContent is
      // taken by cast and can't be missing. The cast throws ClassCastException for a
      // non-ConstraintLayout root before any lookup runs.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      return new ItemHaohuoItemListBinding((ConstraintLayout) rootView, clContent, ivImg, tvCon);
    }
    // For example, a layout without iv_img reports iv_img even if tv_con is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
