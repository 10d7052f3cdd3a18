/*
 * Concrete binding for a rewards history row: the public constructor gathers ten views into an
 * array, and the private one casts slots 2 to 9 into the parent's fields, keeps the root and an
 * included separator in private fields, and requests a first rebind. With no variables or
 * observable fields, rebinding only clears the dirty bit.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

public class ViewRewardsHistoryEntryBindingImpl extends ViewRewardsHistoryEntryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 9; slot 0 is the root and slot 1 the included separator, both found by
     * mapBindings through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.value, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.guidelineTop, 6);
        sViewsWithIds.put(R.id.guidelineBottom, 7);
        sViewsWithIds.put(R.id.guidelineLeft, 8);
        sViewsWithIds.put(R.id.guidelineRight, 9);
    }
    
    private long mDirtyFlags = -1;    private final ViewSeparatorSmallBinding mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    public ViewRewardsHistoryEntryBindingImpl(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));}
    /**
     * Slots are reordered to fit the parent's parameters: slot 3 (date) goes first and slot 2
     * (description) second, and the guidelines go as 7, 8, 9, 6 for bottom, left, right, top.
     */
    private ViewRewardsHistoryEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[9], (androidx.constraintlayout.widget.Guideline) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[4]);
        // Null when the separator view is absent from the inflated tree; otherwise it gets its own
        // binding.
        this.mboundView0 = bindings[1] != null ? ViewSeparatorSmallBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag now that its slot is filled.
        this.mboundView01.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
