/*
 * Connects the load-more text view to a click Consumer through the binding component's
 * ViewBindingAdapter. setViewClicked, or setVariable with id 31, stores the consumer and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits
 * under the object's lock, then passes the current consumer to setClickListener. Construction
 * needs a non-null component.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import io.reactivex.functions.Consumer;

public class ViewOrderLoadMoreBindingImpl extends ViewOrderLoadMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ViewOrderLoadMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewOrderLoadMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Rejects a null component at construction, because executeBindings calls
        // mBindingComponent.getViewBindingAdapter() and would otherwise fail later with a null
        // reference.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.loadMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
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
        boolean variableSet = true;
        // Only id 31 is accepted; any other id returns false and leaves the binding unchanged.
        if (31 == variableId) {
            setViewClicked((Consumer) variable);
        }
        else {
            variableSet = false;
                    }
        return variableSet;
    }

    @Override
    public void setViewClicked(@Nullable Consumer ViewClicked) {
        this.mViewClicked = ViewClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The consumer is read after the lock is released. A setViewClicked that runs during this
        // pass still leaves bit 0x1 set for the following rebind.
        Consumer viewClicked = mViewClicked;

        // Either bit reapplies the listener, and a null consumer is passed through unchanged when
        // none was set.
        if ((dirtyFlags & 0x3l) != 0) {
            mBindingComponent.getViewBindingAdapter().setClickListener(this.loadMore, viewClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClicked
        flag 1 (0x2L): null
    flag mapping end*/
}
