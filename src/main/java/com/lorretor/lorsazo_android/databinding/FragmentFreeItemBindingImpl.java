/*
 * Concrete binding for fragment_free_item that finds its views, then keeps the click listeners of
 * the negative and positive controls in step with the FreeItemViewModel. Pending work is tracked
 * in mDirtyFlags, a bit mask guarded by synchronizing on this: setVm ORs in 0x1 and invalidateAll
 * replaces the mask with 0x2, and each then requests a rebind. executeBindings takes and clears
 * the mask under the lock, reads both Consumer listeners from the current view model, and hands
 * them to the ViewBindingAdapter from the binding component. No observable fields are watched, so
 * only a new vm or a full invalidation reapplies the listeners.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.features.freeitems.ui.FreeItemViewModel;

import com.lorretor.lorsazo_android.R;

public class FragmentFreeItemBindingImpl extends FragmentFreeItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the array that mapBindings fills; slots 0 to 2 (root, negative and
   * positive views) are not listed because mapBindings locates those through their tags, which the
   * constructor clears afterwards.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.free_item_title, 3);
    sViewsWithIds.put(R.id.free_item_description, 4);
    sViewsWithIds.put(R.id.free_item_preview, 5);
    sViewsWithIds.put(R.id.offerIcon, 6);
    sViewsWithIds.put(R.id.free_item_preview_name, 7);
    sViewsWithIds.put(R.id.free_item_preview_description, 8);
    sViewsWithIds.put(R.id.free_item_preview_actual_price, 9);
    sViewsWithIds.put(R.id.offerText, 10);
    sViewsWithIds.put(R.id.free_item_price_image_barrier, 11);
    sViewsWithIds.put(R.id.free_item_preview_image, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentFreeItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array size, one more than the highest slot, 12, so every index used below is in
    // range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentFreeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order; for example, the first view,
    // freeItemDescription, comes from slot 4. A local field count of 0 matches the absence of
    // observed fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // executeBindings calls getViewBindingAdapter on mBindingComponent, so this check fails at
    // construction instead of later during binding.
    ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
    this.freeItemNegative.setTag(null);
    this.freeItemPositive.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so a later bind or DataBindingUtil.getBinding call on
    // that view finds this instance.
    setRootTag(root);
    // Marks everything dirty so the listeners are applied on the first pass even if setVm is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping a pending vm bit, which is harmless because
        // executeBindings tests 0x3 and either bit triggers the same work.
        mDirtyFlags = 0x2L;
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
    // Any id other than the vm's is rejected with false, and the value is ignored.
    boolean variableSet = true;
    // variable id of vm
    if (34 == variableId) {
      setVm((FreeItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable FreeItemViewModel Vm) {
    // The field is written before the dirty bit is set; notifyPropertyChanged informs listeners on
    // this binding, and requestRebind schedules executeBindings instead of running it immediately.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never anything to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock means a change that arrives during binding sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both listeners start as null, so a null vm clears the click handling of both views.
    io.reactivex.functions.Consumer<kotlin.Unit> vmPositiveClickedAndroidViewViewOnClickListener = null;
    ca.lorsazo.customer.features.freeitems.ui.FreeItemViewModel vm = mVm;
    io.reactivex.functions.Consumer<kotlin.Unit> vmNegativeCLickedAndroidViewViewOnClickListener = null;

    // The mask 0x3 covers the vm bit and the invalidate bit; after invalidateAll the mask is 0x2,
    // 0x2 & 0x3 = 2, so the block runs.
    if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.getPositiveClicked()
                    vmPositiveClickedAndroidViewViewOnClickListener = vm.getPositiveClicked();
                    // read vm.getNegativeCLicked()
                    vmNegativeCLickedAndroidViewViewOnClickListener = vm.getNegativeCLicked();
                }
    }

    // Uses the same test as above, so the adapter is called whenever listeners were read,
    // including with null values.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mBindingComponent.getViewBindingAdapter().setClickListener(this.freeItemNegative, vmNegativeCLickedAndroidViewViewOnClickListener);
        this.mBindingComponent.getViewBindingAdapter().setClickListener(this.freeItemPositive, vmPositiveClickedAndroidViewViewOnClickListener);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
