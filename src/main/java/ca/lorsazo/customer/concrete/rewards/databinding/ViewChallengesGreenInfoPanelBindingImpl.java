/*
 * The binding keeps one dirty flag. Construction and invalidateAll set it and request a rebind,
 * and executeBindings only clears it, since there are no variables or expressions to apply.
 * mapBindings fills three slots: index 0 is the root layout, 1 the points text, and 2 the check
 * icon found by id.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.concrete.rewards.R;

/**
 * Binds the green info panel of the challenge information sheet with no variables: the root, the
 * points text (tagged binding_1 in the shared layout) and the check icon.
 */
public class ViewChallengesGreenInfoPanelBindingImpl extends ViewChallengesGreenInfoPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps the check icon's id to slot 2. The root and the points text fill slots 0 and 1
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.check_icon, 2);
    }

    /**
     * The flag starts at -1, with all bits set, so a binding counts as pending until the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ViewChallengesGreenInfoPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewChallengesGreenInfoPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // The tags were only needed for mapBindings to find these views, so they are cleared
        // afterwards.
        this.greenInfoPanelLayout.setTag(null);
        this.points.setTag(null);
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

    /**
     * Every variable id is accepted and reported as set, yet nothing is stored.
     */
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

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
