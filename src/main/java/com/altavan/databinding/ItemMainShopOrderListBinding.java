/*
 * Holds one final reference to each of the 22 required child views of the
 * item_main_shop_order_list layout, along with its root ConstraintLayout. Both inflate methods
 * create the view tree and pass the root to bind. bind looks up the children one by one,
 * alphabetically by id, keeping the current id in a local so that a failed lookup can be named.
 * Only when every lookup succeeds does bind cast the root and call the private constructor, so an
 * instance never has a null field. Unlike the other bindings in this package, no public field
 * refers to the root.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

public final class ItemMainShopOrderListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cv_order_card is the first id looked up, so it is the one reported when the layout lacks all
   * of these ids.
   */
  @NonNull
  public final CardView cvOrderCard;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageView ivShopIcon;

  /**
   * These four are LinearLayout containers; bind checks only that they exist and have that type,
   * not what they hold.
   */
  @NonNull
  public final LinearLayout llActionButtons;

  @NonNull
  public final LinearLayout llGoodsArea;

  @NonNull
  public final LinearLayout llOrderSummary;

  @NonNull
  public final LinearLayout llShopInfo;

  @NonNull
  public final TextView tvBtnPrimary;

  @NonNull
  public final TextView tvBtnSecondary;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOriginalPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTag1;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * vLine1 to vLine3 are typed as plain View, so any view class with these ids is accepted, while
   * the other fields fail with ClassCastException if the found view has another type.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Takes the root first and then the 22 children, in the same order bind looks them up. The
   * argument list in bind must keep this order: many parameters share a type, so a swap would
   * still compile.
   */
  private ItemMainShopOrderListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CardView cvOrderCard,
                                       @NonNull ImageFilterView ivLogo,
                                       @NonNull ImageView ivShopIcon,
                                       @NonNull LinearLayout llActionButtons,
                                       @NonNull LinearLayout llGoodsArea,
                                       @NonNull LinearLayout llOrderSummary,
                                       @NonNull LinearLayout llShopInfo,
                                       @NonNull TextView tvBtnPrimary,
                                       @NonNull TextView tvBtnSecondary,
                                       @NonNull TextView tvGoodsCount,
                                       @NonNull TextView tvGoodsName,
                                       @NonNull TextView tvGoodsOriginalPrice,
                                       @NonNull TextView tvGoodsPrice,
                                       @NonNull TextView tvGoodsTag1,
                                       @NonNull TextView tvOrderStatus,
                                       @NonNull TextView tvShippingFee,
                                       @NonNull TextView tvShopName,
                                       @NonNull TextView tvTotalAmount,
                                       @NonNull TextView tvTotalCount, @NonNull View vLine1,
                                       @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.cvOrderCard = cvOrderCard;
    this.ivLogo = ivLogo;
    this.ivShopIcon = ivShopIcon;
    this.llActionButtons = llActionButtons;
    this.llGoodsArea = llGoodsArea;
    this.llOrderSummary = llOrderSummary;
    this.llShopInfo = llShopInfo;
    this.tvBtnPrimary = tvBtnPrimary;
    this.tvBtnSecondary = tvBtnSecondary;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOriginalPrice = tvGoodsOriginalPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTag1 = tvGoodsTag1;
    this.tvOrderStatus = tvOrderStatus;
    this.tvShippingFee = tvShippingFee;
    this.tvShopName = tvShopName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainShopOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to be resolved against and the
    // view is not attached; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainShopOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root, not the parent. Attaching is
    // done separately, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_main_shop_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainShopOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This bind does no up-front cast of the root. findChildViewById searches only the
      // descendants of rootView, so the root itself can never satisfy any of these ids.
      id = R.id.cv_order_card;
      CardView cvOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderCard == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.ll_action_buttons;
      LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      id = R.id.ll_goods_area;
      LinearLayout llGoodsArea = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsArea == null) {
        break missingId;
      }

      id = R.id.ll_order_summary;
      LinearLayout llOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSummary == null) {
        break missingId;
      }

      id = R.id.ll_shop_info;
      LinearLayout llShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShopInfo == null) {
        break missingId;
      }

      id = R.id.tv_btn_primary;
      TextView tvBtnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPrimary == null) {
        break missingId;
      }

      id = R.id.tv_btn_secondary;
      TextView tvBtnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSecondary == null) {
        break missingId;
      }

      // Lookups stop at the first null. If tv_goods_count and tv_total_amount are both missing, id
      // is R.id.tv_goods_count when the break happens, and only that one is reported.
      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_original_price;
      TextView tvGoodsOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag1;
      TextView tvGoodsTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag1 == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // rootView is cast only here, after all 22 lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point rather than earlier.
      return new ItemMainShopOrderListBinding((ConstraintLayout) rootView, cvOrderCard, ivLogo,
          ivShopIcon, llActionButtons, llGoodsArea, llOrderSummary, llShopInfo, tvBtnPrimary,
          tvBtnSecondary, tvGoodsCount, tvGoodsName, tvGoodsOriginalPrice, tvGoodsPrice,
          tvGoodsTag1, tvOrderStatus, tvShippingFee, tvShopName, tvTotalAmount, tvTotalCount,
          vLine1, vLine2, vLine3);
    }
    // Reached only through a break. getResourceName maps the id to a name ending in id/ plus the
    // entry, such as id/v_line2 when v_line2 was absent, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
