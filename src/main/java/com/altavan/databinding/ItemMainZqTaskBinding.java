/*
 * Binds a row of item_main_zq_task: the ConstraintLayout root, which bind also stores as
 * clContent, an ImageView and five TextViews (tv1 to tv4 and tvBtn). inflate produces the view
 * tree and passes it to bind. bind takes the root by cast and resolves the six child IDs in the
 * order written. It builds the binding only if all are found; otherwise it throws
 * NullPointerException with the name of the first missing ID.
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
 * Holds the views of layout item_main_zq_task: the root, also exposed as clContent, the task icon,
 * the four texts and the button. Every field is required.
 */
public final class ItemMainZqTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBtn;

  /**
   * Private, so every instance comes from bind and each field refers to a view inside rootView.
   */
  private ItemMainZqTaskBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout clContent, @NonNull ImageView ivIcon,
                                @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
                                @NonNull TextView tv4, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainZqTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the row's XML layout_* sizes are ignored until a parent
    // assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainZqTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root instead of the parent. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_zq_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainZqTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as clContent. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any ID is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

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

      id = R.id.tv_btn;
      // Each step overwrites id before searching, so after a break id still names the view that
      // failed.
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new ItemMainZqTaskBinding((ConstraintLayout) rootView, clContent, ivIcon, tv1, tv2,
          tv3, tv4, tvBtn);
    }
    // For example, if tv_1 and tv_2 exist but tv_3 does not, id is R.id.tv_3. tv_4 and tv_btn are
    // never checked, and the message ends in id/tv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
