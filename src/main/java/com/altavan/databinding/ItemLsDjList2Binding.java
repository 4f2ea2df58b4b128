/*
 * Wraps the inflated item_ls_dj_list2 layout and keeps one final reference to each required view
 * in it. Both inflate methods create the tree and pass its root to bind. bind looks up the six
 * children by id in a fixed order, then either hands them to the private constructor or throws for
 * the first one that is absent. clContent is the root view itself, so it and getRoot return the
 * same object.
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

public final class ItemLsDjList2Binding implements ViewBinding {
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
  public final TextView tvName2;

  @NonNull
  public final TextView tvSubject;

  private ItemLsDjList2Binding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout clContent, @NonNull ImageFilterView ivLogo,
                               @NonNull LinearLayout llGiftCount, @NonNull TextView tvGiftCount,
                               @NonNull TextView tvName1, @NonNull TextView tvName2,
                               @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivLogo = ivLogo;
    this.llGiftCount = llGiftCount;
    this.tvGiftCount = tvGiftCount;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLsDjList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLsDjList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. The
    // parent, if any, only supplies layout params, and addView then attaches the root by hand.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ls_dj_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLsDjList2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by cast rather than by lookup, because findChildViewById searches only below
      // rootView; a root of another type throws ClassCastException here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id that came back
      // null.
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

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemLsDjList2Binding((ConstraintLayout) rootView, clContent, ivLogo, llGiftCount,
          tvGiftCount, tvName1, tvName2, tvSubject);
    }
    // Only reached by break. For example, if tv_name2 is absent, id is R.id.tv_name2 and the
    // message ends with its package-qualified name, ending in id/tv_name2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
