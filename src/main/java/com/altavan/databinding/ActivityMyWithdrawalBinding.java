/*
 * Binds layout activity_my_withdrawal to typed fields: both inflate overloads build the tree and
 * call bind, which checks the four required ids in order and either returns an instance or throws
 * naming the first id it could not find. getRoot returns the LinearLayout root that bind was
 * given.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Holds the views of layout activity_my_withdrawal: the balance, the amount field, the submit
 * button and the record list. Every field is required.
 */
public final class ActivityMyWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSubmit;

  private ActivityMyWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
                                      @NonNull RecyclerView rvList, @NonNull TextView tvMoney,
                                      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.rvList = rvList;
    this.tvMoney = tvMoney;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; adding the root happens below, so the result
    // is always the layout root.
    View root = inflater.inflate(R.layout.activity_my_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the cast throws otherwise.
      return new ActivityMyWithdrawalBinding((LinearLayout) rootView, etMoney, rvList, tvMoney,
          tvSubmit);
    }
    // Example: if rv_list is absent, et_money is found, the search stops at rv_list, and tv_money
    // and tv_submit are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
