/*
 * Gives typed access to the home_size_list_cell layout: a ConstraintLayout root holding an
 * ImageView found by home_header and two TextViews found by home_size_title and home_size_value.
 * The inflate overloads inflate the layout and then call bind, which can also wrap a view inflated
 * elsewhere. bind checks the three children in that order and builds the object only when all
 * exist, so its fields are never null.
 */
package com.melmera.zmzjzh.databinding;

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

import com.melmera.zmzjzh.R;

public final class HomeSizeListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeHeader;

  @NonNull
  public final TextView homeSizeTitle;

  @NonNull
  public final TextView homeSizeValue;

  /**
   * Private so that only bind, after its null checks, can construct it; the two TextView
   * parameters share a type, so their order must match the call in bind.
   */
  private HomeSizeListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeHeader, @NonNull TextView homeSizeTitle,
      @NonNull TextView homeSizeValue) {
    this.rootView = rootView;
    this.homeHeader = homeHeader;
    this.homeSizeTitle = homeSizeTitle;
    this.homeSizeValue = homeSizeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSizeListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout_ attributes and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSizeListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only supplies layout params, and attachToParent
    // true requires it to be non-null.
    View root = inflater.inflate(R.layout.home_size_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The shared id variable means that, if both home_size_title and home_size_value are absent,
   * only home_size_title is reported, since it is checked first.
   */
  @NonNull
  public static HomeSizeListCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view and leaves the block on the first one missing.
    int id;
    missingId: {
      id = R.id.home_header;
      ImageView homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.home_size_title;
      TextView homeSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSizeTitle == null) {
        break missingId;
      }

      id = R.id.home_size_value;
      TextView homeSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeSizeValue == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found; a non-ConstraintLayout root
      // fails here.
      return new HomeSizeListCellBinding((ConstraintLayout) rootView, homeHeader, homeSizeTitle,
          homeSizeValue);
    }
    // getResourceName gives the readable package:type/name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
