/*
 * Wraps the item_main_shop_content_list layout: a root ConstraintLayout holding card_view, iv_logo
 * and six text views, tv_1 to tv_6. inflate creates the tree and calls bind, which resolves each
 * child by id and stops at the first missing one. If all are found, bind passes the root and the
 * eight views to the private constructor. Since clContent is the root cast to ConstraintLayout,
 * the binding exposes the same view through both clContent and getRoot.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

public final class ItemMainShopContentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Private, so every instance is built by bind after all lookups succeed, and no field can be
   * null.
   */
  private ItemMainShopContentListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull CardView cardView,
                                         @NonNull ConstraintLayout clContent,
                                         @NonNull ImageFilterView ivLogo, @NonNull TextView tv1,
                                         @NonNull TextView tv2, @NonNull TextView tv3,
                                         @NonNull TextView tv4, @NonNull TextView tv5,
                                         @NonNull TextView tv6) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContent = clContent;
    this.ivLogo = ivLogo;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainShopContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainShopContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot false makes inflate return the item
    // root itself, which bind requires, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_main_shop_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainShopContentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // card_view is checked before the root is cast, so a missing card_view is reported even when
      // the root is not a ConstraintLayout. The cast below fails only after card_view has been
      // found.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The six text views are looked up in numeric order, so when tv_3 and tv_5 are both absent
      // the exception names tv_3.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      return new ItemMainShopContentListBinding((ConstraintLayout) rootView, cardView, clContent,
          ivLogo, tv1, tv2, tv3, tv4, tv5, tv6);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
