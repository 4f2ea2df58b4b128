/*
 * Binds the item_sc_title_list layout, rooted at a CardView, to one image child and one text
 * child. bind requires the ids iv_img and tv_con under the root, checks them in that order and
 * throws naming the first one missing.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

public final class ItemScTitleListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView object as rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final CardView clContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCon;

  private ItemScTitleListBinding(@NonNull CardView rootView, @NonNull CardView clContent,
      @NonNull ImageView ivImg, @NonNull TextView tvCon) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivImg = ivImg;
    this.tvCon = tvCon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; when attaching is requested, addView does it,
    // so the returned root stays the CardView.
    View root = inflater.inflate(R.layout.item_sc_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScTitleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException before any id is checked.
      CardView clContent = (CardView) rootView;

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

      return new ItemScTitleListBinding((CardView) rootView, clContent, ivImg, tvCon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
