/*
 * Resolves the rewards views from an 18-slot array. Slots 2 to 17 are found by id, and slots 0 and
 * 1, the root frame and the content area, are found by tag. With no variables, the dirty mask has
 * only the invalidate-all bit 0x1. executeBindings writes nothing and only clears that bit, so
 * after construction the binding simply stores view references.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentCheckoutRewardsBindingImpl extends FragmentCheckoutRewardsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a fixed slot of the bindings array, and the superclass constructor reads
    // those slots by the same indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator1, 2);
    sViewsWithIds.put(R.id.rewards_title, 3);
    sViewsWithIds.put(R.id.infoIcon, 4);
    sViewsWithIds.put(R.id.rewards_points, 5);
    sViewsWithIds.put(R.id.redeemable_button_01, 6);
    sViewsWithIds.put(R.id.redeemable_button_02, 7);
    sViewsWithIds.put(R.id.redeemable_button_03, 8);
    sViewsWithIds.put(R.id.redeemable_button_04, 9);
    sViewsWithIds.put(R.id.iconPointsLimitWarning, 10);
    sViewsWithIds.put(R.id.textPointsLimitWarning, 11);
    sViewsWithIds.put(R.id.textIgnorePoints, 12);
    sViewsWithIds.put(R.id.radioButtonIgnorePoints, 13);
    sViewsWithIds.put(R.id.guidelineTop, 14);
    sViewsWithIds.put(R.id.guidelineLeft, 15);
    sViewsWithIds.put(R.id.guidelineRight, 16);
    sViewsWithIds.put(R.id.frame_layout_error, 17);
  }


  /**
   * -1 sets every bit until invalidateAll narrows the mask to 0x1.
   */
  private long mDirtyFlags = -1L;


  public FragmentCheckoutRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 slots, indexes 0 through 17, matching the highest mapped slot, 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentCheckoutRewardsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 holds the separator's root view, which is wrapped in its own binding here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (bindings[2] != null) ? ViewSeparatorSmallBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        );
    // Only the root and rewardsContent were found by tag, so only their tags are cleared.
    this.frameLayout.setTag(null);
    this.rewardsContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. Setting it makes hasPendingBindings true until the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists, so the value is ignored and true is returned for any id.
    return true;
  }

  @Override
  public void executeBindings() {
    // Clearing the mask is the whole pass. Afterwards hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, there is never a change to react to.
    return false;
  }
}
