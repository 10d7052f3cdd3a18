/*
 * Holds typed references to the views of tab_bar_layout: a PieTab, a header divider and the root
 * ConstraintLayout. Inflate and bind follow the same path as the other binding, with bind checking
 * the two child ids in order. The root is exposed twice, as getRoot and as tabContainer.
 */
package ca.lorsazo.customer.menu.item.concrete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.lorsazo.customer.menu.item.concrete.R;
import ca.lorsazo.customer.uikit.pie.tab.PieTab;

public final class TabBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieTab categoryTab;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final ConstraintLayout tabContainer;

  /**
   * Private, so instances come only from bind once both children are found.
   */
  private TabBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PieTab categoryTab,
      @NonNull View dividerHeader, @NonNull ConstraintLayout tabContainer) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.dividerHeader = dividerHeader;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams at this step; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.tab_bar_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // On a break, id holds the first missing child's id, checked in the order category_tab, then
    // divider_header.
    missingId: {
      id = R.id.category_tab;
      PieTab categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      // The root is never looked up by id, so it can never be reported missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tabContainer = (ConstraintLayout) rootView;

      return new TabBarLayoutBinding((ConstraintLayout) rootView, categoryTab, dividerHeader,
          tabContainer);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
