/*
 * Concrete menu category binding. It maps four slots: the root layout, title, description and
 * chevron. It passes the three named views to the superclass, keeps the root privately and clears
 * its tag. setVariable routes id 11 to setItem, which stores the item in mItem. It sets no dirty
 * bit and requests no rebind, and executeBindings only clears the flags, so the item does not
 * reach any view through this class.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.features.restaurantdetails.ui.MenuCategoryViewItem;

import com.lorretor.lorsazo_android.R;

public class ViewMenuCategoryBindingImpl extends ViewMenuCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Title, description and chevron are found by id in slots 1 to 3. Slot 0, the root, is
        // found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.chevron, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewMenuCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMenuCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (chevron, description, title), so the slots go 3,
        // 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one invalidation bit; nothing here reads which bit is set, only
                // whether any is.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the item's variable id. Other ids return false, meaning not handled here.
        if (11 == variableId) {
            setItem((MenuCategoryViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(MenuCategoryViewItem Item) {
        // Only the reference changes; no flag is set, so hasPendingBindings is unaffected.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expression reads mItem, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so bindings report pending until invalidateAll stores 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
