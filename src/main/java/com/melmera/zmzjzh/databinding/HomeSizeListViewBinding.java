/*
 * Gives typed access to the home_size_list_view layout: a LinearLayoutCompat root and one
 * RecyclerView found by the size_list_View id. The inflate overloads inflate the layout and then
 * call bind, which can also wrap a view inflated elsewhere. bind throws when the RecyclerView is
 * absent, so the field is non-null once constructed.
 */
package com.melmera.zmzjzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.zmzjzh.R;

public final class HomeSizeListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView sizeListView;

  private HomeSizeListViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView sizeListView) {
    this.rootView = rootView;
    this.sizeListView = sizeListView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSizeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSizeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; a given parent only supplies layout params, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_size_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSizeListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view and leaves the block on the first one missing.
    int id;
    missingId: {
      id = R.id.size_list_View;
      RecyclerView sizeListView = ViewBindings.findChildViewById(rootView, id);
      if (sizeListView == null) {
        break missingId;
      }

      // Only a LinearLayoutCompat root passes this cast; any other root type throws
      // ClassCastException.
      return new HomeSizeListViewBinding((LinearLayoutCompat) rootView, sizeListView);
    }
    // id still holds size_list_View, the single id tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
