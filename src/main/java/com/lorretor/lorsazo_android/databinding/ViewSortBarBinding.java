/*
 * Keeps final references to the sort bar's two guidelines, clear-search image, search edit text,
 * search icon button and search text view, each assigned once in the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of the sort bar layout. The layout declares no variables, so this
 * holds only view references.
 */
public abstract class ViewSortBarBinding extends ViewDataBinding {
  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final ImageView vsbClearSearch;

  public final EditText vsbSearchEdittext;

  public final ImageButton vsbSearchIcon;

  public final TextView vsbSearchText;

  /**
   * A subclass resolves each view and passes it in; no argument is checked for null, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ViewSortBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, ImageView vsbClearSearch,
      EditText vsbSearchEdittext, ImageButton vsbSearchIcon, TextView vsbSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.vsbClearSearch = vsbClearSearch;
    this.vsbSearchEdittext = vsbSearchEdittext;
    this.vsbSearchIcon = vsbSearchIcon;
    this.vsbSearchText = vsbSearchText;
  }
}
