/*
 * Concrete profile header binding. mapBindings fills nine slots from the view tree; the
 * constructor wraps slots 6 and 7 in separator bindings and passes the rest to the parent as typed
 * views. One dirty bit tracks the state object and another marks a full refresh. setState stores
 * the state, sets its bit, notifies listeners and requests a rebind. executeBindings then clears
 * the flags under the lock, reads five values from the state and writes them to the icon and four
 * text views together, using nulls and a zero icon resource when the state is null.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewProfileHeaderBindingImpl extends ViewProfileHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id; slots 0 to 5 (root, name, phone, credits, icon, email)
        // carry bound expressions, so they are found by tag and have the tag cleared in the
        // constructor.
        sViewsWithIds.put(R.id.separator1, 6);
        sViewsWithIds.put(R.id.separator2, 7);
        sViewsWithIds.put(R.id.textViewCreditsLabel, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, 0 to 8, where 8 is the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (bindings[6] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[7] != null) ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the lookup tags from the bound views; setRootTag then marks the root as
        // belonging to this binding.
        this.imageViewEmailIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCredits.setTag(null);
        this.textViewEmail.setTag(null);
        this.textViewName.setTag(null);
        this.textViewPhone.setTag(null);
        setRootTag(root);
        // Guarantees that the first pass fills every view even before setState is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the mask 0x3 in executeBindings covers it and the
                // state bit 0x1, so either bit rewrites every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted; any other id returns false, and a value of another type throws
        // ClassCastException at the cast.
        if (25 == variableId) {
            setState((ca.lorsazo.customer.features.profile.ui.ProfileHeaderState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five views share bit 0x1, so replacing the state rewrites all of them; nothing tracks
     * individual properties inside the state.
     */
    public void setState(@Nullable ca.lorsazo.customer.features.profile.ui.ProfileHeaderState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change made inside an existing ProfileHeaderState does not
        // trigger a rebind; a new setState call is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a concurrent setState from being lost, because
        // its bit is set after the clear and picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when state is null: null strings go to the text views and
        // the icon resource is 0.
        java.lang.String stateCustomerEmail = null;
        int stateEmailIcon = 0;
        java.lang.String stateSkipCredits = null;
        java.lang.String stateCustomerName = null;
        ca.lorsazo.customer.features.profile.ui.ProfileHeaderState state = mState;
        java.lang.String statePhone = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // Worked case: after setState(s), dirtyFlags is 0x1 and 0x1 & 0x3 != 0, so each of
                // the five getters is called once.
                if (state != null) {
                    // read state.customerEmail
                    stateCustomerEmail = state.getCustomerEmail();
                    // read state.emailIcon
                    stateEmailIcon = state.getEmailIcon();
                    // read state.skipCredits
                    stateSkipCredits = state.getSkipCredits();
                    // read state.customerName
                    stateCustomerName = state.getCustomerName();
                    // read state.customerPhone
                    statePhone = state.getCustomerPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes all five views together whenever either bit is set;
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            this.imageViewEmailIcon.setImageResource(stateEmailIcon);
            TextViewBindingAdapter.setText(this.textViewCredits, stateSkipCredits);
            TextViewBindingAdapter.setText(this.textViewEmail, stateCustomerEmail);
            TextViewBindingAdapter.setText(this.textViewName, stateCustomerName);
            TextViewBindingAdapter.setText(this.textViewPhone, statePhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
