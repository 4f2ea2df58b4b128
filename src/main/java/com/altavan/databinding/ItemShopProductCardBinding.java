/*
 * Binds the item_shop_product_card layout, rooted at a CardView, to nine child views: two
 * ImageViews, two LinearLayouts and five TextViews. Every public field is a looked-up child, and
 * the root is reachable only through getRoot. inflate delegates to bind. bind checks the nine ids
 * in declaration order and throws naming the first missing one, so a returned binding has all
 * nine.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

public final class ItemShopProductCardBinding implements ViewBinding {
  /**
   * This is the only reference to the CardView root, and bind casts it only when building the
   * instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivProduct;

  /**
   * llPrice and tvPrice are found independently from the root; bind does not check whether one
   * contains the other.
   */
  @NonNull
  public final LinearLayout llPrice;

  /**
   * llTags, tvTagLogistics and tvTagSelf are each looked up from the root, so their nesting is not
   * checked.
   */
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvCommentRate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTagLogistics;

  @NonNull
  public final TextView tvTagSelf;

  @NonNull
  public final TextView tvTitle;

  private ItemShopProductCardBinding(@NonNull CardView rootView, @NonNull ImageView ivAddCart,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llPrice, @NonNull LinearLayout llTags,
      @NonNull TextView tvCommentRate, @NonNull TextView tvPrice, @NonNull TextView tvTagLogistics,
      @NonNull TextView tvTagSelf, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.ivProduct = ivProduct;
    this.llPrice = llPrice;
    this.llTags = llTags;
    this.tvCommentRate = tvCommentRate;
    this.tvPrice = tvPrice;
    this.tvTagLogistics = tvTagLogistics;
    this.tvTagSelf = tvTagSelf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's layout_ attributes are not applied as layout params; pass the
    // container through the three-argument form when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated CardView, not the parent, is what bind
    // receives and casts.
    View root = inflater.inflate(R.layout.item_shop_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopProductCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_add_cart;
      // Lookups run in this order; if iv_product and tv_title are both absent, the exception names
      // iv_product.
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_comment_rate;
      TextView tvCommentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentRate == null) {
        break missingId;
      }

      // R.id.tv_price is the same constant used by ItemShopContentListBinding; the search is
      // confined to this root, so only this card's view is matched.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag_logistics;
      TextView tvTagLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLogistics == null) {
        break missingId;
      }

      id = R.id.tv_tag_self;
      TextView tvTagSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSelf == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of another type gives a
      // ClassCastException, not the missing-view message.
      return new ItemShopProductCardBinding((CardView) rootView, ivAddCart, ivProduct, llPrice,
          llTags, tvCommentRate, tvPrice, tvTagLogistics, tvTagSelf, tvTitle);
    }
    // getResourceName is called only on failure, to put the qualified id name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
