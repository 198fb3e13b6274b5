/*
 * Gives a screen typed fields for the save-photo layout's views in place of repeated lookups.
 * inflate builds the view tree and passes it to bind, which finds each required id and builds the
 * binding; the private constructor leaves bind as the only way in.
 */
package com.melmera.zmzjzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.zmzjzh.R;

/**
 * Binds R.layout.activity_save_photo: the two order buttons, the preview, the toolbar and its
 * tv_right under a LinearLayout root. Every one is required.
 */
public final class ActivitySavePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chongyinBtn;

  @NonNull
  public final Button dianziBtn;

  @NonNull
  public final ImageView previewView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final Toolbar tvToolbar;

  private ActivitySavePhotoBinding(@NonNull LinearLayout rootView, @NonNull Button chongyinBtn,
      @NonNull Button dianziBtn, @NonNull ImageView previewView, @NonNull TextView tvRight,
      @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.chongyinBtn = chongyinBtn;
    this.dianziBtn = dianziBtn;
    this.previewView = previewView;
    this.tvRight = tvRight;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavePhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and leaves the block on the first one missing.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that was missing.
      id = R.id.chongyin_btn;
      Button chongyinBtn = ViewBindings.findChildViewById(rootView, id);
      if (chongyinBtn == null) {
        break missingId;
      }

      id = R.id.dianzi_btn;
      Button dianziBtn = ViewBindings.findChildViewById(rootView, id);
      if (dianziBtn == null) {
        break missingId;
      }

      id = R.id.preview_view;
      ImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout, as the layout's root is.
      return new ActivitySavePhotoBinding((LinearLayout) rootView, chongyinBtn, dianziBtn,
          previewView, tvRight, tvToolbar);
    }
    // Reached only through a break; getResourceName turns the id into its full name, such as
    // com.melmera.zmzjzh:id/tv_right, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once here rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
