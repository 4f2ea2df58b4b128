/*
 * Gives typed access to the views of the item_ls_dj_list layout: a root ConstraintLayout with five
 * required children. Callers either inflate it, which runs bind on the fresh root, or call bind on
 * a view they already have. bind collects the children in the order iv_logo, ll_gift_count,
 * tv_gift_count, tv_name1, tv_subject, and builds the binding only when all of them are found.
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

public final class ItemLsDjListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final LinearLayout llGiftCount;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvSubject;

  private ItemLsDjListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout clContent, @NonNull ImageFilterView ivLogo,
                              @NonNull LinearLayout llGiftCount, @NonNull TextView tvGiftCount,
                              @NonNull TextView tvName1, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivLogo = ivLogo;
    this.llGiftCount = llGiftCount;
    this.tvGiftCount = tvGiftCount;
    this.tvName1 = tvName1;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLsDjListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached; the caller
    // must add getRoot of the returned binding to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLsDjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ls_dj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLsDjListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clContent and rootView end up as the same ConstraintLayout, since the root is reused
      // instead of searched for.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      // The result type is inferred from the local variable, so a view with id iv_logo that is not
      // an ImageFilterView throws ClassCastException here instead of returning null.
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

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemLsDjListBinding((ConstraintLayout) rootView, clContent, ivLogo, llGiftCount,
          tvGiftCount, tvName1, tvSubject);
    }
    // When several views are missing, only the first in lookup order is named; with tv_name1 and
    // tv_subject both absent, id holds R.id.tv_name1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
