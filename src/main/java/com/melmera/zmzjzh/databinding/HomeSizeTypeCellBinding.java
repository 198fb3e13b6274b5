/*
 * Gives typed access to the home_size_type_cell layout: a LinearLayoutCompat root and one TextView
 * found by the home_kind_cell_btn id. The inflate overloads inflate the layout and delegate to
 * bind, which can also wrap a view inflated elsewhere. bind throws when the TextView is absent, so
 * the field is non-null on every instance.
 */
package com.melmera.zmzjzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.zmzjzh.R;

public final class HomeSizeTypeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView homeKindCellBtn;

  private HomeSizeTypeCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView homeKindCellBtn) {
    this.rootView = rootView;
    this.homeKindCellBtn = homeKindCellBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSizeTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSizeTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is explicit below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_size_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSizeTypeCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view and leaves the block on the first one missing.
    int id;
    missingId: {
      id = R.id.home_kind_cell_btn;
      // The lookup result is cast to TextView on assignment, so a view with this id of an
      // unrelated class throws ClassCastException instead of the missing-view error.
      TextView homeKindCellBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeKindCellBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws.
      return new HomeSizeTypeCellBinding((LinearLayoutCompat) rootView, homeKindCellBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
