/*
 * Concrete binding for fragment_freedelivery_pass that locates its seven views and otherwise does
 * no binding work. Because there are no variables, the dirty mask only ever holds the invalidate
 * bit 0x1, and executeBindings just clears it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class FragmentFreedeliveryPassBindingImpl extends FragmentFreedeliveryPassBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is absent because it belongs to the root card view, which mapBindings handles as the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg_view, 1);
    sViewsWithIds.put(R.id.savings_pass_view_bg, 2);
    sViewsWithIds.put(R.id.savings_pass_icon, 3);
    sViewsWithIds.put(R.id.savings_pass_title, 4);
    sViewsWithIds.put(R.id.savings_pass_description, 5);
    sViewsWithIds.put(R.id.switchpayment_button, 6);
  }

  public FragmentFreedeliveryPassBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: slot 0 for the root card and slots 1 to 6 for the views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentFreedeliveryPassBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (ca.lorsazo.customer.uikit.pie.buttons.IconButtonInverse) bindings[6]
        );
    // Clears the root's tag once mapBindings has used it.
    this.savingsPassViewCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for every id and ignores the value, since the layout has no variable to store
    // it in.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions, so only the mask is reset and no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
