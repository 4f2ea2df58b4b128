/*
 * Binds the item_sc_details layout, whose root is a ConstraintLayout, to typed fields for an
 * image, four text views and a plain View. inflate builds the tree and passes it to bind. bind
 * checks six child ids in order and either builds the binding or throws with the name of the first
 * absent id.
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

public final class ItemScDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child, so the layout needs no separate id for it.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSku;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDisabledMask;

  private ItemScDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivSku,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvSkuName, @NonNull TextView tvSkuPrice,
      @NonNull TextView tvTag, @NonNull View vDisabledMask) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivSku = ivSku;
    this.tvOutOfStock = tvOutOfStock;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
    this.tvTag = tvTag;
    this.vDisabledMask = vDisabledMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that the returned view is the layout root;
    // attaching afterwards with addView keeps bind working on this item rather than on parent.
    View root = inflater.inflate(R.layout.item_sc_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when all child views exist.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_sku;
      ImageView ivSku = ViewBindings.findChildViewById(rootView, id);
      if (ivSku == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_disabled_mask;
      View vDisabledMask = ViewBindings.findChildViewById(rootView, id);
      if (vDisabledMask == null) {
        break missingId;
      }

      return new ItemScDetailsBinding((ConstraintLayout) rootView, clContent, ivSku, tvOutOfStock,
          tvSkuName, tvSkuPrice, tvTag, vDisabledMask);
    }
    // getResourceName turns the numeric id into its qualified resource name for the message, and
    // it is reached only after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
