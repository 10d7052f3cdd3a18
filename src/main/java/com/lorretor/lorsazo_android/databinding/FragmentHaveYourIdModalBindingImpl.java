/*
 * Resolves the fragment_have_your_id_modal views into the fields of FragmentHaveYourIdModalBinding
 * and holds no model and no binding expressions. The private constructor casts each slot from
 * mapBindings into place, clears the root tag and schedules a pass. executeBindings only clears
 * mDirtyFlags, so a rebind changes nothing on screen and only ends the pending state.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentHaveYourIdModalBindingImpl extends FragmentHaveYourIdModalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every child view is found by id and takes one of slots 1 to 14; slot 0 is the root, found by
   * its tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.have_your_id_modal_content, 1);
    sViewsWithIds.put(R.id.ll_have_your_id_checkout, 2);
    sViewsWithIds.put(R.id.main_subtitle, 3);
    sViewsWithIds.put(R.id.view_main_subtitle, 4);
    sViewsWithIds.put(R.id.checkout_instructions, 5);
    sViewsWithIds.put(R.id.firstNameEditText, 6);
    sViewsWithIds.put(R.id.firstNameErrorText, 7);
    sViewsWithIds.put(R.id.lastNameEditText, 8);
    sViewsWithIds.put(R.id.lastNameErrorText, 9);
    sViewsWithIds.put(R.id.ll_have_your_id_order_tracker, 10);
    sViewsWithIds.put(R.id.order_tracker_instructions, 11);
    sViewsWithIds.put(R.id.submit_review_progress, 12);
    sViewsWithIds.put(R.id.have_your_id_modal_legal_age_button, 13);
    sViewsWithIds.put(R.id.have_your_id_modal_not_legal_age_button, 14);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentHaveYourIdModalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root plus the 14 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentHaveYourIdModalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view at that slot. The order follows the superclass parameters
    // rather than slot numbers, so slot 5 comes first as checkoutInstructions.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[12]
        , (android.view.View) bindings[4]
        );
    // The root ConstraintLayout is kept only here, because the superclass constructor takes no
    // root field.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag, and it is used for full invalidation.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores nothing and reports every id as handled.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With nothing bound, clearing the flags is all a pass does, and it makes hasPendingBindings
   * return false afterwards.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
