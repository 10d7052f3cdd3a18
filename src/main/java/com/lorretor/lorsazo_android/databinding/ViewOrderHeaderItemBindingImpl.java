/*
 * Concrete header binding that copies the item's name into the header TextView. Pending work is
 * tracked in mDirtyFlags: setItem ORs in bit 0x1 and invalidateAll sets the flags to 0x2. Both
 * then call requestRebind, which leads to executeBindings. executeBindings copies and clears the
 * flags under the object lock, then rewrites the text if either bit was set. setVariable is the
 * generic entry point and routes only variable id 11 to setItem.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import coil.size.SizeResolvers;

public class ViewOrderHeaderItemBindingImpl extends ViewOrderHeaderItemBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views registered by
     * id alone, so mapBindings fills only the slot holding the header.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewOrderHeaderItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a single binding slot, and the private constructor casts slot 0 to the header
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewOrderHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.header.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes the text even if no item is
        // ever set: the flags become 2, and 2 & 0x3 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings treats bit 0x1 and bit 0x2 the
                // same way.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after each setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id changes nothing and returns false, so the caller can tell the variable was
        // not accepted.
        if (11 == variableId) {
            setItem((ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderHeader Item) {
        // The item is stored before the flag is set so that executeBindings reads the new value;
        // null is accepted and later clears the text.
        this.mItem = Item;
        synchronized(this) {
            // Uses OR so that a pending 0x2 from invalidateAll survives; for example, 2 | 1 gives
            // 3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 11, the same id that setVariable accepts.
        notifyPropertyChanged(11);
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
            // Copying and resetting the flags under one lock means a setItem that runs during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderHeader item = mItem;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null, so the header text is set to null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.header, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
