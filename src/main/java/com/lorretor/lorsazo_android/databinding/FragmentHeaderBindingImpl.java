/*
 * Binds a HeaderViewModel to the header views. Streams from the model drive the address text, the
 * selected state of the delivery and pickup buttons, the container height and the toolbar's
 * vertical translation, and the model's consumers become click handlers. setVm sets bit 0 and
 * invalidateAll sets bit 1 of mDirtyFlags, and each schedules a rebind. executeBindings clears the
 * flags under the lock; if either bit was set, it re-reads all getters and passes them through
 * adapters from the binding component, which the constructor requires to be non-null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentHeaderBindingImpl extends FragmentHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Four views without binding expressions are found by id in slots 7 to 10. Slots 0 to 6 come
    // from binding tags, with the Toolbar at slot 0.
    sViewsWithIds.put(R.id.delivery_pickup_link_barrier, 7);
    sViewsWithIds.put(R.id.guidelineLeft, 8);
    sViewsWithIds.put(R.id.guidelineRight, 9);
    sViewsWithIds.put(R.id.profileIcon, 10);
  }

  public FragmentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the seven tagged views plus the four id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, so address comes from slot 5 and container from
    // slot 1; a view of another type at a slot fails with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        );
    // Fails during construction if no binding component was supplied, because every binding below
    // calls through mBindingComponent.
    ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
    this.address.setTag(null);
    this.container.setTag(null);
    this.deliveryButton.setTag(null);
    this.header.setTag(null);
    this.pickupButton.setTag(null);
    this.preOrderText.setTag(null);
    this.taChevron.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning bit 1 drops any pending bit 0, which is harmless because executeBindings treats
      // the mask 0x3 as one case: flags 0x1 become 0x2, and 0x2 & 0x3 is still nonzero.
      mDirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 34 is the id for vm, matching notifyPropertyChanged in setVm. Other ids return false, and a
    // value that is not a HeaderViewModel throws ClassCastException.
    if (34 == variableId) {
      setVm((ca.lorsazo.customer.features.home.ui.header.HeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setVm(@Nullable ca.lorsazo.customer.features.home.ui.header.HeaderViewModel Vm) {
    // A null model is accepted, and the next pass then calls every adapter with null.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together under the lock keeps a setVm made during this pass
    // from being lost, because it sets new bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    io.reactivex.Observable<java.lang.Boolean> vmDeliveryButtonIsSelected = null;
    io.reactivex.Observable<java.lang.String> vmAddressText = null;
    io.reactivex.functions.Consumer vmPickupButtonClicked = null;
    io.reactivex.Observable<java.lang.Boolean> vmPickupButtonIsSelected = null;
    io.reactivex.functions.Consumer vmAddressButtonClicked = null;
    ca.lorsazo.customer.features.home.ui.header.HeaderViewModel vm = mVm;
    io.reactivex.functions.Consumer vmDeliveryButtonClicked = null;
    io.reactivex.Observable<java.lang.Float> vmTranslationY = null;
    io.reactivex.Observable<java.lang.Integer> vmHeight = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // Without a model, every local stays null.
            if (vm != null) {
                // read vm.deliveryButtonIsSelected
                vmDeliveryButtonIsSelected = vm.getDeliveryButtonIsSelected();
                // read vm.addressText
                vmAddressText = vm.getAddressText();
                // read vm.pickupButtonClicked
                vmPickupButtonClicked = vm.getPickupButtonClicked();
                // read vm.pickupButtonIsSelected
                vmPickupButtonIsSelected = vm.getPickupButtonIsSelected();
                // read vm.addressButtonClicked
                vmAddressButtonClicked = vm.getAddressButtonClicked();
                // read vm.deliveryButtonClicked
                vmDeliveryButtonClicked = vm.getDeliveryButtonClicked();
                // read vm.translationY
                vmTranslationY = vm.getTranslationY();
                // read vm.height
                vmHeight = vm.getHeight();
            }
        }
        // Two consumers serve two views each: pickupButtonClicked handles pickupButton and
        // preOrderText, and addressButtonClicked handles address and taChevron. Changing either
        // getter therefore changes both targets.
        if ((dirtyFlags & 0x3L) != 0) {

            // from vm.addressButtonClicked
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.address, vmAddressButtonClicked);
            // from vm.addressText
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.address, vmAddressText);
            // from vm.height
            this.mBindingComponent.getViewBindingAdapter().setLayoutHeight(this.container, vmHeight);
            // from vm.deliveryButtonClicked
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.deliveryButton, vmDeliveryButtonClicked);
            // from vm.deliveryButtonIsSelected
            this.mBindingComponent.getViewBindingAdapter().setSelected(this.deliveryButton, vmDeliveryButtonIsSelected);
            // from vm.translationY
            this.mBindingComponent.getViewBindingAdapter().setTranslationY(this.header, vmTranslationY);
            // from vm.pickupButtonClicked
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.pickupButton, vmPickupButtonClicked);
            // from vm.pickupButtonIsSelected
            this.mBindingComponent.getViewBindingAdapter().setSelected(this.pickupButton, vmPickupButtonIsSelected);
            // from vm.pickupButtonClicked
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.preOrderText, vmPickupButtonClicked);
            // from vm.addressButtonClicked
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.taChevron, vmAddressButtonClicked);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
