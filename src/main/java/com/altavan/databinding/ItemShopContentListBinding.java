/*
 * Binds the item_shop_content_list layout to its ConstraintLayout root and six children: an
 * ImageFilterView, a LinearLayout and four TextViews. inflate creates the tree and hands it to
 * bind. bind casts the root, checks the six ids in declaration order and either returns the filled
 * binding or throws naming the first absent id.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

public final class ItemShopContentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than finding a child by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * ImageFilterView is an ImageView subclass, so code written for ImageView accepts it.
   */
  @NonNull
  public final ImageFilterView ivLogo;

  /**
   * llGiftCount and tvGiftCount are looked up separately from the root; bind checks that both
   * exist but not how they are nested.
   */
  @NonNull
  public final LinearLayout llGiftCount;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSubject;

  private ItemShopContentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageFilterView ivLogo,
      @NonNull LinearLayout llGiftCount, @NonNull TextView tvGiftCount, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivLogo = ivLogo;
    this.llGiftCount = llGiftCount;
    this.tvGiftCount = tvGiftCount;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height are not applied as layout
    // params; the three-argument form with a container avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopContentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child id is present.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_gift_count;
      LinearLayout llGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemShopContentListBinding((ConstraintLayout) rootView, clContent, ivLogo,
          llGiftCount, tvGiftCount, tvPrice, tvPriceUnit, tvSubject);
    }
    // The resource name, such as "com.altavan:id/tv_price", is resolved only when reporting
    // a failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
