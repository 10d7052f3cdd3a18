/*
 * Binds the payment footer views to four variables through a five-bit dirty mask: one bit for each
 * variable plus an invalidate-all bit. Each setter ORs in its bit and requests a rebind.
 * executeBindings then takes a snapshot of the mask under a lock, clears it, and updates only the
 * groups of views whose bit, or the invalidate-all bit, is set. Views are resolved once from a
 * 13-slot array filled from the inflated tree. The click-listener and button-tint adapters come
 * from the binding component, so that component must not be null.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import arrow.core.Option;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.checkout.ui.payment.CheckoutPaymentFooterViewModel;
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentButtonStub;
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentFooterStub;
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentSelectorStub;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

public class FragmentCheckoutPaymentFooterBindingImpl extends FragmentCheckoutPaymentFooterBinding {

  /**
   * No include table is given to mapBindings.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that are found by id, not by a binding tag, are placed in slots 11 and 12 of the
    // bindings array. The other slots are filled from tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewPaymentSelectorTitle, 11);
    sViewsWithIds.put(R.id.imageViewPaymentSelectorChevron, 12);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Nested separator bindings built from slots 9 and 10. Each is null when its slot is empty.
   */
  @Nullable
  private final ViewSeparatorSmallBinding mboundView1;

  @Nullable
  private final ViewSeparatorSmallBinding mboundView3;

  /**
   * Image shown or hidden according to buttonState.showGooglePayIcon.
   */
  @NonNull
  private final android.widget.ImageView mboundView8;


  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the mask to 0x10.
   */
  private long mDirtyFlags = -1L;


  public FragmentCheckoutPaymentFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count, indexes 0 through 12, which covers the highest id-mapped slot, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentCheckoutPaymentFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields, so no observable is watched and onFieldChange has nothing to react
    // to.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (ca.lorsazo.customer.uikit.pie.listitems.MultilineTextViewItem) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    // Fails during construction if the component is null, rather than later in executeBindings
    // when mBindingComponent is dereferenced.
    ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
    // Clears the tags that were used to locate each view, leaving the tag slot free on these
    // views.
    this.button.setTag(null);
    this.buttonContainer.setTag(null);
    this.containerSkipCredits.setTag(null);
    this.imageViewPaymentSelectorIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (bindings[9] != null) ? ViewSeparatorSmallBinding.bind((android.view.View) bindings[9]) : null;
    this.mboundView3 = (bindings[10] != null) ? ViewSeparatorSmallBinding.bind((android.view.View) bindings[10]) : null;
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.paymentCheckoutFooterSkipCreditMultiline.setTag(null);
    this.textViewPaymentSelectorHint.setTag(null);
    this.viewPaymentSelector.setTag(null);
    // Stores this binding on the root so it can later be retrieved from that view.
    setRootTag(root);
    // Marks everything dirty so the first binding pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask tested in executeBindings (0x11, 0x12, 0x14 and 0x18).
        // Assigning it rather than ORing it therefore still makes every group run.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the invalidate-all bit, means a binding pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // variableId values: 2 is the button state, 34 the view model, 18 the footer stub and 19 the
    // selector stub. Any other id leaves variableSet false, so the caller can tell it was not
    // handled. A value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (2 == variableId) {
      setButtonState((PaymentButtonStub) variable);
    }
    else if (34 == variableId) {
      setVm((CheckoutPaymentFooterViewModel) variable);
    }
    else if (18 == variableId) {
      setPaymentFooterStub((PaymentFooterStub) variable);
    }
    else if (19 == variableId) {
      setPaymentSelectorStub((PaymentSelectorStub) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value, sets bit 0x1 under the lock, notifies property listeners of id 2 and
   * requests a rebind. Several setter calls before the next pass OR their bits together and are
   * applied in one pass. The other three setters follow the same pattern with bits 0x2, 0x4 and
   * 0x8.
   */
  public void setButtonState(@Nullable PaymentButtonStub ButtonState) {
    this.mButtonState = ButtonState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setVm(@Nullable CheckoutPaymentFooterViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  public void setPaymentFooterStub(@Nullable PaymentFooterStub PaymentFooterStub) {
    this.mPaymentFooterStub = PaymentFooterStub;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  public void setPaymentSelectorStub(@Nullable PaymentSelectorStub PaymentSelectorStub) {
    this.mPaymentSelectorStub = PaymentSelectorStub;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The mask is copied and zeroed inside the lock. A setter that runs during this pass therefore
    // sets a new bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each derived value starts at 0, false or null. A null variable pushes these defaults into
    // its views.
    int androidxDatabindingViewDataBindingSafeUnboxButtonStateText = 0;
    boolean buttonStateShowGooglePayIcon = false;
    PaymentButtonStub buttonState = mButtonState;
    boolean buttonStateLoading = false;
    Consumer vmButtonClick = null;
    Consumer vmPaymentSelectorClick = null;
    CheckoutPaymentFooterViewModel vm = mVm;
    boolean paymentFooterStubVisible = false;
    int androidxDatabindingViewDataBindingSafeUnboxButtonStateBackgroundColor = 0;
    int androidxDatabindingViewDataBindingSafeUnboxButtonStateRippleColor = 0;
    PaymentFooterStub paymentFooterStub = mPaymentFooterStub;
    int paymentSelectorStubIcon = 0;
    Option<String> paymentSelectorStubOptionHint = null;
    java.lang.String paymentSelectorStubOptionHintOrNullAndroidxDatabindingViewDataBindingSafeUnboxPaymentSelectorStubOptionHint = null;
    boolean paymentSelectorStubVisible = false;
    PaymentSelectorStub paymentSelectorStub = mPaymentSelectorStub;

    // Example: if only setVm ran since the last pass, dirtyFlags is 0x2. 0x2 & 0x12 is nonzero, so
    // the view-model reads and the listener updates run. 0x2 & 0x11 is 0, so the button text, tint
    // and progress are left unchanged.
    if ((dirtyFlags & 0x11L) != 0) {

        if (buttonState != null) {
            // read buttonState.text
            androidxDatabindingViewDataBindingSafeUnboxButtonStateText = buttonState.getText();
            // read buttonState.showGooglePayIcon
            buttonStateShowGooglePayIcon = buttonState.getShowGooglePayIcon();
            // read buttonState.loading
            buttonStateLoading = buttonState.getLoading();
            // read buttonState.backgroundColor
            androidxDatabindingViewDataBindingSafeUnboxButtonStateBackgroundColor = buttonState.getBackgroundColor();
            // read buttonState.rippleColor
            androidxDatabindingViewDataBindingSafeUnboxButtonStateRippleColor = buttonState.getRippleColor();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        if (vm != null) {
            // read vm.buttonClick
            vmButtonClick = vm.getButtonClick();
            // read vm.paymentSelectorClick
            vmPaymentSelectorClick = vm.getPaymentSelectorClick();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {

        if (paymentFooterStub != null) {
            // read paymentFooterStub.visible
            paymentFooterStubVisible = paymentFooterStub.getVisible();
        }
    }
    // optionHint is an arrow Option. orNull yields its String or null, and a null stub also yields
    // a null hint.
    if ((dirtyFlags & 0x18L) != 0) {

        if (paymentSelectorStub != null) {
            // read paymentSelectorStub.optionHint
            paymentSelectorStubOptionHint = paymentSelectorStub.getOptionHint();
            // read paymentSelectorStub.visible
            paymentSelectorStubVisible = paymentSelectorStub.getVisible();
            // read paymentSelectorStub.icon
            paymentSelectorStubIcon = paymentSelectorStub.getIcon();
        }


        // read paymentSelectorStub.optionHint?.orNull()
        paymentSelectorStubOptionHintOrNullAndroidxDatabindingViewDataBindingSafeUnboxPaymentSelectorStubOptionHint = (paymentSelectorStubOptionHint) != null ? paymentSelectorStubOptionHint.orNull() : null;
    }
    // The reads above only collect values. The views are written below, using the same mask tests.
    if ((dirtyFlags & 0x12L) != 0) {

        // When vm is null, null consumers are passed for both the button and the selector row.
        this.mBindingComponent.getViewBindingAdapter().setClickListener(this.button, vmButtonClick);
        this.mBindingComponent.getViewBindingAdapter().setClickListener(this.viewPaymentSelector, vmPaymentSelectorClick);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        this.button.setText(androidxDatabindingViewDataBindingSafeUnboxButtonStateText);
        // Tint and ripple go through the MaterialButton adapter from the binding component, with
        // values taken from buttonState.
        this.mBindingComponent.getMaterialButtonBindingAdapter().setBackgroundTint(this.button, androidxDatabindingViewDataBindingSafeUnboxButtonStateBackgroundColor);
        this.mBindingComponent.getMaterialButtonBindingAdapter().setRippleColor(this.button, androidxDatabindingViewDataBindingSafeUnboxButtonStateRippleColor);
        // Loading state is shown on the container around the button, not on the button itself.
        this.buttonContainer.setProgress(buttonStateLoading);
        ViewBindingAdapterStatic.setVisibility(this.mboundView8, buttonStateShowGooglePayIcon, false);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // The skip-credits container and its multiline item share the single
        // paymentFooterStub.visible flag.
        ViewBindingAdapterStatic.setVisibility(this.containerSkipCredits, paymentFooterStubVisible, false);
        ViewBindingAdapterStatic.setVisibility(this.paymentCheckoutFooterSkipCreditMultiline, paymentFooterStubVisible, false);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // Icon, hint text and row visibility all come from paymentSelectorStub, and a null stub
        // yields 0, null and false.
        this.imageViewPaymentSelectorIcon.setImageResource(paymentSelectorStubIcon);
        TextViewBindingAdapter.setText(this.textViewPaymentSelectorHint, paymentSelectorStubOptionHintOrNullAndroidxDatabindingViewDataBindingSafeUnboxPaymentSelectorStubOptionHint);
        ViewBindingAdapterStatic.setVisibility(this.viewPaymentSelector, paymentSelectorStubVisible, false);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }
}
// flag mapping
//   flag 0 (0x1L): buttonState
//   flag 1 (0x2L): vm
//   flag 2 (0x4L): paymentFooterStub
//   flag 3 (0x8L): paymentSelectorStub
//   flag 4 (0x10L): invalidate all
// flag mapping end
