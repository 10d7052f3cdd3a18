/*
 * Concrete binding for the challenge card item. The public constructor collects the root
 * ConstraintLayout and nine id-tagged views into a ten-slot array through mapBindings, then passes
 * them to ItemChallengeCardBinding in its parameter order. Afterwards it keeps one dirty flag:
 * construction and invalidateAll set it and request a rebind, and executeBindings only clears it.
 * No variable or observable field is held.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

public class ItemChallengeCardBindingImpl extends ItemChallengeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map; slot 0 is the root challengeItem, so the nine ids fill slots 1 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.challenge_notification, 1);
        sViewsWithIds.put(R.id.challenge_progress, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.title_left, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.challenge_card_item_logo, 8);
        sViewsWithIds.put(R.id.barrier_description, 9);
    }

    /**
     * All bits set at creation; invalidateAll narrows it to bit 0 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public ItemChallengeCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemChallengeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, barrier_description sits in slot 9 yet is the first view argument, matching
        // barrierDescription in the parent.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                );
        // challengeItem is slot 0, the root; its layout tag is cleared before setRootTag links the
        // root to this binding.
        this.challengeItem.setTag(null);
        setRootTag(root);
        // Called last, once every view field is set.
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Nothing is stored; the result is true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
}
