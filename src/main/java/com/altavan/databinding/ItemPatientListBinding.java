/*
 * Binds the item_patient_list layout to typed fields, so callers can reach its child views without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up all seventeen child views by id in a fixed order. It then either builds an instance that
 * holds them or throws when one is absent. Every field is final and set once in the private
 * constructor, so a binding exists only when the whole layout matched.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.scott.xwidget.widget.XConstraintLayout;
import com.scott.xwidget.widget.XTextView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing which layout it holds.
 */
public final class ItemPatientListBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to ConstraintLayout, and it is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XConstraintLayout cl;

  @NonNull
  public final FrameLayout flSeverity;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeS;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvComplainS;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderS;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryS;

  @NonNull
  public final TextView tvPatientName;

  /**
   * The four severity views are separate XTextView fields found by ids tv_severity_1 to
   * tv_severity_4; no array groups them, so code that treats them together must name each one.
   */
  @NonNull
  public final XTextView tvSeverity1;

  @NonNull
  public final XTextView tvSeverity2;

  @NonNull
  public final XTextView tvSeverity3;

  @NonNull
  public final XTextView tvSeverity4;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeS;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ItemPatientListBinding(@NonNull ConstraintLayout rootView, @NonNull XConstraintLayout cl,
      @NonNull FrameLayout flSeverity, @NonNull TextView tvAge, @NonNull TextView tvAgeS,
      @NonNull TextView tvComplain, @NonNull TextView tvComplainS, @NonNull TextView tvGender,
      @NonNull TextView tvGenderS, @NonNull TextView tvHistory, @NonNull TextView tvHistoryS,
      @NonNull TextView tvPatientName, @NonNull XTextView tvSeverity1,
      @NonNull XTextView tvSeverity2, @NonNull XTextView tvSeverity3,
      @NonNull XTextView tvSeverity4, @NonNull TextView tvType, @NonNull TextView tvTypeS) {
    this.rootView = rootView;
    this.cl = cl;
    this.flSeverity = flSeverity;
    this.tvAge = tvAge;
    this.tvAgeS = tvAgeS;
    this.tvComplain = tvComplain;
    this.tvComplainS = tvComplainS;
    this.tvGender = tvGender;
    this.tvGenderS = tvGenderS;
    this.tvHistory = tvHistory;
    this.tvHistoryS = tvHistoryS;
    this.tvPatientName = tvPatientName;
    this.tvSeverity1 = tvSeverity1;
    this.tvSeverity2 = tvSeverity2;
    this.tvSeverity3 = tvSeverity3;
    this.tvSeverity4 = tvSeverity4;
    this.tvType = tvType;
    this.tvTypeS = tvTypeS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, LayoutInflater returns the parent
    // instead of the inflated view, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.item_patient_list, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in this order and only the first absent one is reported; if tv_age and
    // tv_type were both missing, the message would name tv_age.
    missingId: {
      id = R.id.cl;
      // findChildViewById returns null rather than throwing when no view with this id is found
      // under rootView.
      XConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl_severity;
      FrameLayout flSeverity = ViewBindings.findChildViewById(rootView, id);
      if (flSeverity == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_s;
      TextView tvAgeS = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeS == null) {
        break missingId;
      }

      id = R.id.tv_complain;
      TextView tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tv_complain_s;
      TextView tvComplainS = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainS == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_s;
      TextView tvGenderS = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderS == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_s;
      TextView tvHistoryS = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryS == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_severity_1;
      XTextView tvSeverity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity1 == null) {
        break missingId;
      }

      id = R.id.tv_severity_2;
      XTextView tvSeverity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity2 == null) {
        break missingId;
      }

      id = R.id.tv_severity_3;
      XTextView tvSeverity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity3 == null) {
        break missingId;
      }

      id = R.id.tv_severity_4;
      XTextView tvSeverity4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity4 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_s;
      TextView tvTypeS = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeS == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout gives a ClassCastException instead of the missing-view message.
      return new ItemPatientListBinding((ConstraintLayout) rootView, cl, flSeverity, tvAge, tvAgeS,
          tvComplain, tvComplainS, tvGender, tvGenderS, tvHistory, tvHistoryS, tvPatientName,
          tvSeverity1, tvSeverity2, tvSeverity3, tvSeverity4, tvType, tvTypeS);
    }
    // The name is resolved only on failure and reads like "com.altavan:id/tv_age".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
