/*
 * Drives the sign-in WebView from an AppleSignInViewModel. The root WebView is the only mapped
 * view. setVm sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags and, if either bit is set, reads three streams from the view model.
 * It hands them to the component's WebViewBindingAdapter: the window-opening permission first,
 * then the JavaScript flag, then the url.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.WebViewBindingAdapter;
import ca.lorsazo.customer.features.authentication.ui.apple.AppleSignInViewModel;

import io.reactivex.Observable;

public class FragmentSignInAppleBindingImpl extends FragmentSignInAppleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the root WebView is the only bound view and needs no id lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public FragmentSignInAppleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, FragmentSignInAppleBindingImpl.sIncludes, FragmentSignInAppleBindingImpl.sViewsWithIds));
    }

    private FragmentSignInAppleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (WebView) bindings[0]);
        this.mDirtyFlags = -1;

        // executeBindings needs getWebViewBindingAdapter from the component, so a component
        // without it is rejected at construction.
        super.ensureBindingComponentIsNotNull(WebViewBindingAdapter.class);

        this.webView.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit; the 0x3 mask in executeBindings covers it and the
            // view-model bit 0x1.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the id of the "vm" variable
        if (34 == variableId) {
            this.setVm((AppleSignInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(AppleSignInViewModel Vm) {
        super.mVm = Vm;
        synchronized(this) {
            // Marks the view model as changed so the next pass re-reads its three streams.
            this.mDirtyFlags |= 0x1;
        }
        // Tells listeners on this binding that property id 34 changed.
        super.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        Observable<Boolean> javaScriptCanOpenWindowsAutomatically;
        Observable<String> url;
        Observable<Boolean> javascriptEnabled;
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setVm during the pass leaves
        // 0x1 set for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppleSignInViewModel vm = super.mVm;
        // For example, flags of 0x1 after setVm, or 0x2 after invalidateAll, both give a non-zero
        // result with 0x3, so this block runs.
        if ((dirtyFlags & 0x3) != 0) {
            // A null view model sends null streams to all three adapter calls.
            if (vm != null) {
                javaScriptCanOpenWindowsAutomatically = vm.getJavaScriptCanOpenWindowsAutomatically();
            } else {
                javaScriptCanOpenWindowsAutomatically = null;
            }
            if (vm != null) {
                url = vm.getUrl();
            } else {
                url = null;
            }
            if (vm != null) {
                javascriptEnabled = vm.getJavascriptEnabled();
            } else {
                javascriptEnabled = null;
            }
        } else {
            javaScriptCanOpenWindowsAutomatically = null;
            url = null;
            javascriptEnabled = null;
        }
        // The two JavaScript settings are passed before the url, so they reach the WebView before
        // loadUrl is called.
        if ((dirtyFlags & 0x3) != 0) {
            WebViewBindingAdapter webViewBindingAdapter = super.mBindingComponent.getWebViewBindingAdapter();
            webViewBindingAdapter.javaScriptCanOpenWindowsAutomatically(this.webView, javaScriptCanOpenWindowsAutomatically);
            WebViewBindingAdapter javascriptAdapter = super.mBindingComponent.getWebViewBindingAdapter();
            javascriptAdapter.javascriptEnabled(this.webView, javascriptEnabled);
            WebViewBindingAdapter urlAdapter = super.mBindingComponent.getWebViewBindingAdapter();
            urlAdapter.loadUrl(this.webView, url);
        }
    }
}
