/*
 * Binds the item_schome_title_list layout to its ConstraintLayout root and four children: a
 * FrameLayout, an ImageView, a TextView and a plain View. Both inflate overloads end in bind. bind
 * checks fl_icon, iv_icon, tv_con and v_check in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

public final class ItemSchomeTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind obtains it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCon;

  /**
   * Typed as plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View vCheck;

  private ItemSchomeTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flIcon, @NonNull ImageView ivIcon,
      @NonNull TextView tvCon, @NonNull View vCheck) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.tvCon = tvCon;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchomeTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchomeTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schome_title_list, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchomeTitleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // R.id.tv_con is the same id constant used by ItemScTitleListBinding; the lookup is confined
      // to this root, so only this layout's view is matched.
      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.v_check;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      return new ItemSchomeTitleListBinding((ConstraintLayout) rootView, clContent, flIcon, ivIcon,
          tvCon, vCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
