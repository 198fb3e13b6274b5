/*
 * Gives typed access to the fragment_order layout: a ConstraintLayout root and eleven child views,
 * made up of two groups of a LinearLayout, a plain View and a TextView, plus another LinearLayout,
 * a RecyclerView, a SwipeRefreshLayout, a TextView and a Toolbar. Both inflate overloads inflate
 * the layout and hand the root to bind, which is also the entry point for a view inflated
 * elsewhere. bind resolves every child in a fixed order and builds the object only once all of
 * them are found, so every public field is non-null on a constructed instance.
 */
package com.melmera.zmzjzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.zmzjzh.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mHomeTab;

  @NonNull
  public final View mHomeTabLine;

  @NonNull
  public final TextView mHomeTabTitle;

  @NonNull
  public final LinearLayout mOrderTab;

  @NonNull
  public final View mOrderTabLine;

  @NonNull
  public final TextView mOrderTabTitle;

  @NonNull
  public final RecyclerView orderRecyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Toolbar tvToolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; arguments follow the same order as the lookups there.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout mHomeTab,
      @NonNull View mHomeTabLine, @NonNull TextView mHomeTabTitle, @NonNull LinearLayout mOrderTab,
      @NonNull View mOrderTabLine, @NonNull TextView mOrderTabTitle,
      @NonNull RecyclerView orderRecyclerview, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout tabLayout, @NonNull TextView tvTitle, @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.mHomeTab = mHomeTab;
    this.mHomeTabLine = mHomeTabLine;
    this.mHomeTabTitle = mHomeTabTitle;
    this.mOrderTab = mOrderTab;
    this.mOrderTabLine = mOrderTabLine;
    this.mOrderTabTitle = mOrderTabTitle;
    this.orderRecyclerview = orderRecyclerview;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params to turn into, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent here only supplies layout params.
    // When attachToParent is true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView, and id always holds the last id tried, so
   * the thrown message names the first missing view in the order below. For example, if both
   * mOrderTab and tv_title are absent, the message reports mOrderTab because it is checked
   * earlier.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view and leaves the block on the first one missing.
    int id;
    missingId: {
      id = R.id.mHomeTab;
      // The generic result is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException instead of taking the missing-view path.
      LinearLayout mHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTab == null) {
        break missingId;
      }

      id = R.id.mHomeTabLine;
      View mHomeTabLine = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTabLine == null) {
        break missingId;
      }

      id = R.id.mHomeTabTitle;
      TextView mHomeTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTabTitle == null) {
        break missingId;
      }

      id = R.id.mOrderTab;
      LinearLayout mOrderTab = ViewBindings.findChildViewById(rootView, id);
      if (mOrderTab == null) {
        break missingId;
      }

      id = R.id.mOrderTabLine;
      View mOrderTabLine = ViewBindings.findChildViewById(rootView, id);
      if (mOrderTabLine == null) {
        break missingId;
      }

      id = R.id.mOrderTabTitle;
      TextView mOrderTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (mOrderTabTitle == null) {
        break missingId;
      }

      id = R.id.order_recyclerview;
      RecyclerView orderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root cast runs only after all eleven children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentOrderBinding((ConstraintLayout) rootView, mHomeTab, mHomeTabLine,
          mHomeTabTitle, mOrderTab, mOrderTabLine, mOrderTabTitle, orderRecyclerview, refreshLayout,
          tabLayout, tvTitle, tvToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any of these ids can never produce a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
