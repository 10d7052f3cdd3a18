/*
 * Binds the profile rewards progression card layout to typed view references and tracks whether a
 * rebind is pending. The public constructor scans the inflated tree into an 11-slot array, and the
 * private one casts each slot into the parent's fields, clears the binding tags on the two
 * container layouts and requests a first rebind. No variables or observable fields are declared,
 * so a rebind only clears the single dirty bit.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

public class ViewProfileRewardsProgressionCardBindingImpl extends ViewProfileRewardsProgressionCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed because
     * mapBindings finds those two layouts by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewSubtitle, 4);
        sViewsWithIds.put(R.id.listContainer, 5);
        sViewsWithIds.put(R.id.recyclerViewCheckMarks, 6);
        sViewsWithIds.put(R.id.imageViewIcon, 7);
        sViewsWithIds.put(R.id.textViewEarningRateInfo, 8);
        sViewsWithIds.put(R.id.textViewDaysLeft, 9);
        sViewsWithIds.put(R.id.imageViewLockedCard, 10);
    }
    
    /**
     * Starts with every bit set so the binding reads as pending even before invalidateAll narrows
     * it to bit 0.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView1;
    public ViewProfileRewardsProgressionCardBindingImpl(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));}
    /**
     * Slot order must match the parent constructor's parameters, for example slot 7 is
     * imageViewIcon and slot 3 is textViewTitle; slot 2 is the included separator, wrapped with
     * its own binding or passed as null when absent.
     */
    private ViewProfileRewardsProgressionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], bindings[2] != null ? ViewSeparatorSmallBinding.bind((View) bindings[2]) : null, (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.layoutParent.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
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
