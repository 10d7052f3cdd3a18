/*
 * Binds the marketing tile offer screen to its view model. Title and description text observables
 * go to two text views, a boolean observable drives a progress bar's visibility, and the done
 * button gets the view model's click consumer. setVm and invalidateAll set bits in mDirtyFlags and
 * schedule a rebind. executeBindings takes and clears the bits under the lock, reads four values
 * from the view model when either bit is set, and passes them to adapters held by
 * mBindingComponent. The background image, background button and scroll view are only located,
 * never bound.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import com.lorretor.lorsazo_android.R;

public class FragmentMarketingTileOfferBindingImpl extends FragmentMarketingTileOfferBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views that have ids but no expressions fill slots 5 to 7; slots 0 to 4 are the tagged
     * views that have bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.backgroundImage, 6);
        sViewsWithIds.put(R.id.backgroundButton, 7);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ProgressBar mboundView3;

    public FragmentMarketingTileOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the coordinator, 1 and 2 the text views, 3 the progress bar, 4 the
        // done button, and 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMarketingTileOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // Throws at construction if no binding component was given, naming the text adapter, since
        // every adapter is reached only through it.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first rebind push values, null ones included, even before setVm is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 by itself already passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, meaning a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 34 is the only variable this binding accepts; any other id returns false.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: the flags are 0x2 after construction and become 0x3 here; executeBindings
            // reads 0x3, resets them to 0 and rebinds once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the count is 0, so field changes never cause
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setVm arriving after this point sets a new bit and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTileOfferViewModel vm = mVm;
        io.reactivex.Observable<java.lang.String> vmTitleTextGetValue = null;
        io.reactivex.functions.Consumer vmDoneButtonClickedGetValue = null;
        io.reactivex.Observable<java.lang.Boolean> vmProgressVisibleGet = null;
        io.reactivex.Observable<java.lang.String> vmDescriptionTextGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves all four values null, and they are still passed on, so the
                // previous bindings are replaced.
                if (vm != null) {
                    // read vm.getProgressVisible()
                    vmProgressVisibleGet = vm.getProgressVisible();
                    // read vm.getDoneButtonClicked()
                    vmDoneButtonClickedGetValue = vm.getDoneButtonClicked();
                    // read vm.getTitleText()
                    vmTitleTextGetValue = vm.getTitleText();
                    // read vm.getDescriptionText()
                    vmDescriptionTextGetValue = vm.getDescriptionText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.doneButton, vmDoneButtonClickedGetValue);
            // The title goes to mboundView1 and the description to mboundView2, both through the
            // text adapter, which takes an Observable rather than a String.
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView1, vmTitleTextGetValue);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.mboundView2, vmDescriptionTextGetValue);
            // The progress bar's visibility follows vmProgressVisibleGet through the view adapter,
            // while the done button's consumer was attached above.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView3, vmProgressVisibleGet, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
