/*
 * Binds two RxJava Observables to the empty rewards challenges layout: a Boolean one sets the
 * root's visibility and a String one sets the description text, both through adapters taken from
 * the binding component. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings reads and clears all bits at once, then updates only the views whose
 * inputs changed, with bit 0x4 forcing both.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewRewardsChallengesEmptyBindingImpl extends ViewRewardsChallengesEmptyBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views have no bound expressions and are found by id; the description text at slot
     * 1 and the root at slot 0 are found by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_check_back_soon, 2);
        sViewsWithIds.put(R.id.ic_points, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRewardsChallengesEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRewardsChallengesEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Construction fails early if the component cannot supply the view adapter that
        // executeBindings uses for visibility.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewRewardsChallengesEmptyDescriptionText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x4, so the first pass runs both adapters even while both
        // inputs are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 11 routes to the description and id 12 to enabled; any other id returns false, and a
     * value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setEmptyDescription((io.reactivex.Observable<java.lang.String>) variable);
        }
        else if (12 == variableId) {
            setEnabled((io.reactivex.Observable<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks only the description, so the next pass reruns only the text adapter.
     */
    @Override
    public void setEmptyDescription(io.reactivex.Observable<java.lang.String> EmptyDescription) {
        this.mEmptyDescription = EmptyDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setEnabled(io.reactivex.Observable<java.lang.Boolean> Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps a setter that runs during binding from losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.String> emptyDescription = mEmptyDescription;
        io.reactivex.Observable<java.lang.Boolean> enabled = mEnabled;
        // Mask 0x6 is enabled or full rebind; for example, after only setEnabled the flags are
        // 0x2, so 0x2 & 0x6 is nonzero and the visibility is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.mboundView0, enabled, false);
        }
        // Mask 0x5 is description or full rebind; in the same case 0x2 & 0x5 is 0, so the text
        // adapter is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.viewRewardsChallengesEmptyDescriptionText, emptyDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyDescription
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
