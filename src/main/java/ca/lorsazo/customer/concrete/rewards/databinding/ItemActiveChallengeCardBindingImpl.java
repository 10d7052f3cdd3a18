/*
 * Binds the active challenge card layout to this object. The public constructor walks the root
 * view once through mapBindings and collects the root plus thirteen id-tagged views into a
 * fourteen-slot array. It then hands them to the parent constructor in that constructor's own
 * argument order. After that the binding tracks a single dirty flag: construction and
 * invalidateAll set it and request a rebind, and executeBindings clears it without touching any
 * view. So hasPendingBindings is true only between those calls.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public class ItemActiveChallengeCardBindingImpl extends ItemActiveChallengeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so these
     * ids fill slots 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_circle, 1);
        sViewsWithIds.put(R.id.completed_challenges, 2);
        sViewsWithIds.put(R.id.total_points, 3);
        sViewsWithIds.put(R.id.pending_status, 4);
        sViewsWithIds.put(R.id.complete_status, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.challenge_icon, 7);
        sViewsWithIds.put(R.id.check_card_view, 8);
        sViewsWithIds.put(R.id.roundedimage, 9);
        sViewsWithIds.put(R.id.horizontal_guideline, 10);
        sViewsWithIds.put(R.id.vertical_start_guideline, 11);
        sViewsWithIds.put(R.id.progress_horizontal_guideline, 12);
        sViewsWithIds.put(R.id.vertical_end_guideline, 13);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from creation; invalidateAll
     * narrows it to bit 0 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemActiveChallengeCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 14 passed to mapBindings must cover the root slot 0 plus the highest slot, 13, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemActiveChallengeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: order_circle is slot 1 yet arrives
        // as the seventh view argument, cast to ProgressBar. The leading 0 is the number of
        // observable local fields.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                );
        // Clears the layout tag that mapBindings used to find this view; setRootTag then links the
        // root back to this binding.
        this.activeChallengeCard.setTag(null);
        setRootTag(root);
        // Comes last, so the rebind is only requested once every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class holds this instance's lock; requestRebind runs
        // after the lock is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored here; the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false until the
            // next invalidateAll; no view is written.
            mDirtyFlags = 0;
        }
    }
}
