/*
 * Binds the item_main_my_qd layout, whose root ConstraintLayout must contain tv_1, tv_1_1, tv_2
 * and tv_3. inflate builds the tree and defers to bind, which fetches the four children and throws
 * NullPointerException naming the first absent id. tv1 and tv11 are held as ImageView, and tv2 and
 * tv3 as TextView.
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

public final class ItemMainMyQdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView tv1;

  @NonNull
  public final ImageView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ItemMainMyQdBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout clContent, @NonNull ImageView tv1,
                              @NonNull ImageView tv11, @NonNull TextView tv2,
                              @NonNull TextView tv3) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMyQdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMyQdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. Attaching, when
    // asked, is a separate addView call and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_my_qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMyQdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast first: a root that is not a ConstraintLayout fails with ClassCastException before any
      // child is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_1;
      ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Each found view must match its declared type, so an element with id tv_1_1 that is not an
      // ImageView throws ClassCastException at this assignment.
      id = R.id.tv_1_1;
      ImageView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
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

      return new ItemMainMyQdBinding((ConstraintLayout) rootView, clContent, tv1, tv11, tv2, tv3);
    }
    // getResourceName turns the int held in id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
