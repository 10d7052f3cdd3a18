/*
 * Keeps final references to the tab bar's cancel-search and expand buttons, two guidelines,
 * container, left and right fading views, search edit text and sort tabs, each assigned once in
 * the constructor.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed access to the views of the tab bar layout. The layout declares no variables, so this holds
 * only view references.
 */
public abstract class ViewTabBarBinding extends ViewDataBinding {
  public final MaterialButton cancelSearchButton;

  public final MaterialButton expandButton;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final ConstraintLayout vtbBarContainer;

  /**
   * Typed only as View, so callers get no widget-specific methods on the two fading views.
   */
  public final View vtbFadingLeft;

  public final View vtbFadingRight;

  public final EditText vtbSearchEdittext;

  public final TabLayout vtbSortTabs;

  /**
   * A subclass resolves each view and passes it in; no argument is checked for null, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ViewTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelSearchButton, MaterialButton expandButton, Guideline guidelineLeft,
      Guideline guidelineRight, ConstraintLayout vtbBarContainer, View vtbFadingLeft,
      View vtbFadingRight, EditText vtbSearchEdittext, TabLayout vtbSortTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearchButton = cancelSearchButton;
    this.expandButton = expandButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.vtbBarContainer = vtbBarContainer;
    this.vtbFadingLeft = vtbFadingLeft;
    this.vtbFadingRight = vtbFadingRight;
    this.vtbSearchEdittext = vtbSearchEdittext;
    this.vtbSortTabs = vtbSortTabs;
  }
}
