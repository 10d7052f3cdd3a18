/*
 * Concrete binding for the receipt rewards details item that copies the label and value strings
 * into their two text views. Each setter stores its string, sets its own dirty bit, notifies
 * observers and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views whose bits are set. invalidateAll sets a third bit that both checks
 * accept, so after construction both texts are written once.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ItemReceiptRewardsDetailsBindingImpl extends ItemReceiptRewardsDetailsBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views With IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the icon is mapped by id. The two text views fill slots 1 and 2 through their
        // layout tags rather than ids, so mapBindings is asked for 4 slots in all.
        sViewsWithIds.put(R.id.icon, 3);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public ItemReceiptRewardsDetailsBindingImpl(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        {
            // 12 and 29 are the binding ids of label and value
            if (12 == variableId) {
                setLabel((String) variable);
            } else if (29 == variableId) {
                setValue((String) variable);
            } else {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for everything: it is inside both masks that executeBindings tests,
            // 0x5 for the label and 0x6 for the value.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs after this
            // point leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String label = mLabel;
        String value = mValue;
        // For example, after setLabel alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the
        // label is written, while 0x1 & 0x6 is 0, so the value view is left untouched.
        long dirtyFlags_0 = dirtyFlags & 0x6L;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textLabel, label);
        }
        if (dirtyFlags_0 != 0) {
            TextViewBindingAdapter.setText(this.textValue, value);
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

    private ItemReceiptRewardsDetailsBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );


        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLabel.setTag(null);
        this.textValue.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    // Setters
    @Override
    public void setLabel(String LabelString) {

        this.mLabel = LabelString;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setValue(String ValueString) {

        this.mValue = ValueString;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
