/*
 * Binds a row of item_withdrawal_list: the ConstraintLayout root, also exposed as clContent, and
 * three TextViews. inflate hands the tree to bind, which takes the root by cast and finds
 * tv_describe, tv_money and tv_time in that order. It throws naming the first missing ID.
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
 * Holds the views of layout item_withdrawal_list: the root, also exposed as clContent, and the
 * record's description, time and amount. Every field is required.
 */
public final class ItemWithdrawalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, passing the same object for rootView and clContent.
   */
  private ItemWithdrawalListBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout clContent,
                                    @NonNull TextView tvDescribe, @NonNull TextView tvMoney,
                                    @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvDescribe = tvDescribe;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout params are dropped and the row is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned View the row root. Asking to attach with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_withdrawal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taking the root by cast means clContent can never be missing, but a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWithdrawalListBinding((ConstraintLayout) rootView, clContent, tvDescribe,
          tvMoney, tvTime);
    }
    // For example, if tv_describe is found but tv_money is absent, id stays at R.id.tv_money and
    // tv_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
