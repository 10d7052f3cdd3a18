/*
 * Concrete binding for the partner information item layout. It locates the root ConstraintLayout
 * and four child views by id, and hands the four children to the superclass as typed fields. A
 * dirty-flag word drives the library's rebind cycle. The layout exposes no variables, so
 * invalidateAll only marks one bit and requests a rebind, and executeBindings merely clears that
 * bit. hasPendingBindings reports true between those two calls.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ItemPartnerInformationBindingImpl extends ItemPartnerInformationBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views With IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // these ids take slots 1 to 4, which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.item_partner_information_title, 1);
        sViewsWithIds.put(R.id.item_partner_information_description_skip_score_star, 2);
        sViewsWithIds.put(R.id.item_partner_information_description_skip_score_text, 3);
        sViewsWithIds.put(R.id.item_partner_information_description, 4);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public ItemPartnerInformationBindingImpl(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ItemPartnerInformationBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The array slots are passed in the order 4, 2, 3, 1 to match the superclass constructor's
        // parameter order. The 0 means no observable fields are tracked.
        super(bindingComponent, root,0
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );


        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark the root for mapping, now that mapBindings has
        // found it.
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
