/*
 * Binds the item_mine_address_list layout, whose root ConstraintLayout must contain a tv_name
 * TextView. inflate creates the view and calls bind, which returns the binding or throws naming
 * tv_name when it is absent.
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

public final class ItemMineAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvName;

  private ItemMineAddressListBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clContent,
                                     @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the item root, not the parent, reaches bind; addView
    // attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.item_mine_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAddressListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clContent is the root itself, so it and getRoot give the same view; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // findChildViewById skips the root, so a root that itself carries id tv_name does not count.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMineAddressListBinding((ConstraintLayout) rootView, clContent, tvName);
    }
    // With a single lookup, id can only hold R.id.tv_name at this point, so the message always
    // names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
