/*
 * Declares the typed handle for the search layout: public final references to its views, a nested
 * binding for the separator, and a protected slot for the SearchViewModel. Static factories
 * inflate the layout or attach it to an existing view. Each factory without a component argument
 * passes DataBindingUtil's default component to its deprecated twin, which asks ViewDataBinding
 * for the binding of R.layout.fragment_search. A concrete subclass implements setVm and pushes
 * model values into the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.lorsazo.customer.features.search.ui.SearchViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm; getVm returns it unchanged, so it stays null until a model is
   * set.
   */
  protected SearchViewModel mVm;

  public final ImageButton clearSearchIcon;

  public final ConstraintLayout container;

  public final ConstraintLayout header;

  /**
   * A binding for an included layout rather than a plain view; the concrete class passes null here
   * when that view is not found, so it can be null.
   */
  public final ViewSeparatorSmallBinding headerSearchSeparator;

  public final RecyclerView recyclerView;

  public final EditText searchEditText;

  public final ImageButton searchIcon;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView textViewNoResults;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already cast from the mapped bindings array.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearSearchIcon, ConstraintLayout container, ConstraintLayout header,
      ViewSeparatorSmallBinding headerSearchSeparator, RecyclerView recyclerView,
      EditText searchEditText, ImageButton searchIcon, SwipeRefreshLayout swipeRefreshLayout,
      TextView textViewNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchIcon = clearSearchIcon;
    this.container = container;
    this.header = header;
    this.headerSearchSeparator = headerSearchSeparator;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewNoResults = textViewNoResults;
  }

  public abstract void setVm(SearchViewModel vm);

  public SearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds; the binding later
    // fetches its adapters from that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated. The plain overloads delegate here with the default
   * component.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root view;
    // when true, the inflated tree is also added to root.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root parameters are not resolved against one, and the view is
    // not attached anywhere.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen from R.layout.fragment_search and applied to view; the cast
    // narrows the general ViewDataBinding result.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
