/*
 * Binds the web content screen to its view model by passing two Boolean streams, for JavaScript
 * and for letting JavaScript open windows, to the web view adapter on the DataBindingComponent.
 * The constructor locates the root, web view and toolbar, then invalidates so a first pass runs.
 * setVm and invalidateAll set bits in mDirtyFlags. executeBindings takes and clears them under the
 * lock and hands both streams to the adapter in one pass.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.WebViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentWebContentBindingImpl extends FragmentWebContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding expression, so it is found by id in slot 2; slots 0 and 1 are
        // the root and the web view.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentWebContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (ca.lorsazo.customer.webview.ui.SkipWebViewWidget) bindings[1]
            );
        // Throws without a DataBindingComponent, because both web view settings go through
        // mBindingComponent's adapter.
        ensureBindingComponentIsNotNull(WebViewBindingAdapter.class);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Forces an initial pass so both settings reach the web view even before a vm exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit labelled null; the 0x3 mask in executeBindings makes it
                // trigger both bindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVm or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is handled, the same id setVm reports; other ids return false. A value of the
        // wrong type makes the cast throw.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the vm bit; for example, 0x2 becomes 0x3, and a pass still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a setVm that arrives
            // afterwards is not lost and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentViewModel vm = mVm;
        io.reactivex.Observable<java.lang.Boolean> vmJavaScriptCanOpenWindowsAutomatically = null;
        io.reactivex.Observable<java.lang.Boolean> vmJavascriptEnabled = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm, both adapter calls receive null streams.
                if (vm != null) {
                    // read vm.javaScriptCanOpenWindowsAutomatically
                    vmJavaScriptCanOpenWindowsAutomatically = vm.getJavaScriptCanOpenWindowsAutomatically();
                    // read vm.javascriptEnabled
                    vmJavascriptEnabled = vm.getJavascriptEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getWebViewBindingAdapter().javaScriptCanOpenWindowsAutomatically(this.webView, vmJavaScriptCanOpenWindowsAutomatically);
            mBindingComponent.getWebViewBindingAdapter().javascriptEnabled(this.webView, vmJavascriptEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
