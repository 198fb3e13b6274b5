/*
 * Gives typed access to the home_hotsize_cell layout: a ConstraintLayout root and sixteen child
 * views, namely three ConstraintLayouts, one Button, four LinearLayouts and eight TextViews. The
 * inflate overloads inflate the layout and then call bind, which is also used directly on a view
 * inflated elsewhere. bind looks the children up one by one in the same alphabetical order as the
 * fields and the constructor parameters, and creates the object only when every lookup succeeds.
 * Any missing id makes bind throw, so no instance ever holds a null field.
 */
package com.melmera.zmzjzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.zmzjzh.R;

public final class HomeHotsizeCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aaa;

  @NonNull
  public final Button addCamera;

  @NonNull
  public final ConstraintLayout addCameraLayout;

  @NonNull
  public final ConstraintLayout bbb;

  @NonNull
  public final TextView fourName;

  @NonNull
  public final TextView fourSize;

  @NonNull
  public final LinearLayout layoutFourView;

  @NonNull
  public final LinearLayout layoutLeftView;

  @NonNull
  public final LinearLayout layoutRightView;

  @NonNull
  public final LinearLayout layoutThreeView;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftSize;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightSize;

  @NonNull
  public final TextView threeName;

  @NonNull
  public final TextView threeSize;

  /**
   * Private, so instances come only from bind. Parameters follow the lookup order; many share a
   * type, so swapping two TextView arguments, say leftName and leftSize, would still compile but
   * bind each field to the wrong view. Any reordering must be mirrored in the call inside bind.
   */
  private HomeHotsizeCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aaa, @NonNull Button addCamera,
      @NonNull ConstraintLayout addCameraLayout, @NonNull ConstraintLayout bbb,
      @NonNull TextView fourName, @NonNull TextView fourSize,
      @NonNull LinearLayout layoutFourView, @NonNull LinearLayout layoutLeftView,
      @NonNull LinearLayout layoutRightView, @NonNull LinearLayout layoutThreeView,
      @NonNull TextView leftName, @NonNull TextView leftSize, @NonNull TextView rightName,
      @NonNull TextView rightSize, @NonNull TextView threeName, @NonNull TextView threeSize) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.addCamera = addCamera;
    this.addCameraLayout = addCameraLayout;
    this.bbb = bbb;
    this.fourName = fourName;
    this.fourSize = fourSize;
    this.layoutFourView = layoutFourView;
    this.layoutLeftView = layoutLeftView;
    this.layoutRightView = layoutRightView;
    this.layoutThreeView = layoutThreeView;
    this.leftName = leftName;
    this.leftSize = leftSize;
    this.rightName = rightName;
    this.rightSize = rightSize;
    this.threeName = threeName;
    this.threeSize = threeSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotsizeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips layout param generation for the root, so its layout_ attributes are
    // ignored, and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotsizeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a given parent only supplies layout params, and
    // attaching happens below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_hotsize_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen sequential lookups share one id variable, so on failure the message names the first
   * absent view in this order. For example, if four_size and right_name are both missing, only
   * four_size is reported, because it is checked sixth and right_name thirteenth.
   */
  @NonNull
  public static HomeHotsizeCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view and leaves the block on the first one missing.
    int id;
    missingId: {
      id = R.id.aaa;
      ConstraintLayout aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.addCamera;
      // The generic lookup result is cast on assignment, so a view with the addCamera id that is
      // not a Button throws ClassCastException rather than the missing-view error.
      Button addCamera = ViewBindings.findChildViewById(rootView, id);
      if (addCamera == null) {
        break missingId;
      }

      id = R.id.addCamera_layout;
      ConstraintLayout addCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCameraLayout == null) {
        break missingId;
      }

      id = R.id.bbb;
      ConstraintLayout bbb = ViewBindings.findChildViewById(rootView, id);
      if (bbb == null) {
        break missingId;
      }

      id = R.id.four_name;
      TextView fourName = ViewBindings.findChildViewById(rootView, id);
      if (fourName == null) {
        break missingId;
      }

      id = R.id.four_size;
      TextView fourSize = ViewBindings.findChildViewById(rootView, id);
      if (fourSize == null) {
        break missingId;
      }

      id = R.id.layout_four_view;
      LinearLayout layoutFourView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourView == null) {
        break missingId;
      }

      id = R.id.layout_left_view;
      LinearLayout layoutLeftView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftView == null) {
        break missingId;
      }

      id = R.id.layout_right_view;
      LinearLayout layoutRightView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightView == null) {
        break missingId;
      }

      id = R.id.layout_three_view;
      LinearLayout layoutThreeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeView == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_size;
      TextView leftSize = ViewBindings.findChildViewById(rootView, id);
      if (leftSize == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.right_size;
      TextView rightSize = ViewBindings.findChildViewById(rootView, id);
      if (rightSize == null) {
        break missingId;
      }

      id = R.id.three_name;
      TextView threeName = ViewBindings.findChildViewById(rootView, id);
      if (threeName == null) {
        break missingId;
      }

      id = R.id.three_size;
      TextView threeSize = ViewBindings.findChildViewById(rootView, id);
      if (threeSize == null) {
        break missingId;
      }

      // The root cast comes last, after all sixteen children are found, so a root that is not a
      // ConstraintLayout fails only here.
      return new HomeHotsizeCellBinding((ConstraintLayout) rootView, aaa, addCamera,
          addCameraLayout, bbb, fourName, fourSize, layoutFourView, layoutLeftView, layoutRightView,
          layoutThreeView, leftName, leftSize, rightName, rightSize, threeName, threeSize);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning keeps callers from ever receiving a binding with an unset
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
