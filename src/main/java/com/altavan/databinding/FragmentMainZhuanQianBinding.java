/*
 * Inflates or wraps the fragment_main_zhuan_qian layout and hands back its two RecyclerViews and
 * four TextViews as final fields under a NestedScrollView root. Both inflate overloads end in
 * bind, which is the only place an instance is built. bind resolves each view by ID in a fixed
 * order and throws on the first one absent, so a binding you hold never has a null field. The
 * caller owns the returned root and decides where it goes in the hierarchy.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Holds the views of layout fragment_main_zhuan_qian: the balance (tv313), its converted amount
 * (tvProportion), the withdrawal entry (tv312), the sign-in count (tv3231), the sign-in grid
 * (rv322) and the task list (rv334). Every field is required.
 */
public final class FragmentMainZhuanQianBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rv322;

  @NonNull
  public final RecyclerView rv334;

  @NonNull
  public final TextView tv312;

  @NonNull
  public final TextView tv313;

  @NonNull
  public final TextView tv3231;

  @NonNull
  public final TextView tvProportion;

  /**
   * Private, so bind is the only way in; each field is assigned once here and never changes.
   */
  private FragmentMainZhuanQianBinding(@NonNull NestedScrollView rootView,
                                       @NonNull RecyclerView rv322, @NonNull RecyclerView rv334,
                                       @NonNull TextView tv312, @NonNull TextView tv313,
                                       @NonNull TextView tv3231, @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.rv322 = rv322;
    this.rv334 = rv334;
    this.tv312 = tv312;
    this.tv313 = tv313;
    this.tv3231 = tv3231;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainZhuanQianBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's
    // layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainZhuanQianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by hand below. When attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_zhuan_qian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainZhuanQianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_3_2_2;
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing.
      RecyclerView rv322 = ViewBindings.findChildViewById(rootView, id);
      if (rv322 == null) {
        break missingId;
      }

      id = R.id.rv_3_3_4;
      RecyclerView rv334 = ViewBindings.findChildViewById(rootView, id);
      if (rv334 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_2;
      TextView tv312 = ViewBindings.findChildViewById(rootView, id);
      if (tv312 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_3;
      TextView tv313 = ViewBindings.findChildViewById(rootView, id);
      if (tv313 == null) {
        break missingId;
      }

      id = R.id.tv_3_2_3_1;
      TextView tv3231 = ViewBindings.findChildViewById(rootView, id);
      if (tv3231 == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView.
      return new FragmentMainZhuanQianBinding((NestedScrollView) rootView, rv322, rv334, tv312,
          tv313, tv3231, tvProportion);
    }
    // Reached only through a break. For example, if rv_3_2_2 is found but rv_3_3_4 is not, id
    // holds R.id.rv_3_3_4 and the message ends with its full package:id/rv_3_3_4 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
