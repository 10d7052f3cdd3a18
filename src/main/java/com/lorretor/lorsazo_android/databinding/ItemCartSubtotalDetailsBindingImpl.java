/*
 * Concrete binding for the cart subtotal row. It locates five views and keeps a three-bit dirty
 * mask: one bit for the label, one for the value stream and one for a full refresh. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings then swaps the mask for
 * zero under the object's lock and writes only the views whose bits were set. The value view is
 * filled through the binding component's text view adapter, so a component must exist when the
 * binding is constructed.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;


/**
 * Binds the label through TextViewBindingAdapter.setText and the value stream through the component's text
 * view adapter. Each is rebound only when its own dirty bit or the all-dirty bit is set.
 */
public class ItemCartSubtotalDetailsBindingImpl extends ItemCartSubtotalDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the guidelines are located by id, at slots 3 and 4; slots 0 to 2 (root, label,
        // value) are found through the tags the layout puts on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 3);
        sViewsWithIds.put(R.id.guidelineRight, 4);
    }

    public ItemCartSubtotalDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, label, value and the two guidelines, indexed as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCartSubtotalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Fails here if no component was supplied, since executeBindings calls the component's
        // getTextViewBindingAdapter for the value view.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        // Clears the tags used to find these views once they are mapped, leaving each view's tag
        // free.
        this.parentView.setTag(null);
        this.textLabel.setTag(null);
        this.textValue.setTag(null);
        // Records this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills both text views even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it: 0x4 alone is the full-refresh bit,
                // and it matches both masks in executeBindings.
                mDirtyFlags = 0x4L;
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

    // Variable ids: 12 = label, 29 = value
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // A non-String argument throws ClassCastException here.
            setLabel((java.lang.String) variable);
        }
        else if (29 == variableId) {
            // Only the raw Observable type is checked; a stream of some other element type passes
            // this cast.
            setValue((io.reactivex.Observable<java.lang.String>) variable);
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        // The field is written before the bit is set under the lock, so a pass that takes the mask
        // afterwards reads the new label.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Alerts listeners registered on this binding for property id 12.
        notifyPropertyChanged(12);
        // Schedules executeBindings; several setter calls made before it runs merge into one pass
        // through the OR-ed mask.
        super.requestRebind();
    }
    public void setValue(@Nullable io.reactivex.Observable<java.lang.String> Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed up is 0), so there is no field
        // change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter running during this pass
        // sets a fresh bit that triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        io.reactivex.Observable<java.lang.String> value = mValue;
        // Mask 0x5 is the label bit 0x1 plus the full-refresh bit 0x4. Example: after only
        // setValue the mask is 0x2, and 0x2 & 0x5 is 0, so the label view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is the value bit 0x2 plus the full-refresh bit 0x4. The view receives the
            // stream object itself, and what it shows depends on the component's adapter.
            mBindingComponent.getTextViewBindingAdapter().setText(this.textValue, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): null
    flag mapping end*/
}
