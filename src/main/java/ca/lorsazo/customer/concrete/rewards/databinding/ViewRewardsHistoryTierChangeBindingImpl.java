/*
 * Binds the tier-change history layout. It maps the view tree into a nine-slot array, passes the
 * date, description, icon and four guideline views to the parent, and keeps the root layout and an
 * optional separator binding. The layout has no variables or observed fields, so the dirty flag
 * only records that a rebind was requested: invalidateAll sets it, hasPendingBindings reports it,
 * and executeBindings clears it without changing any view.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.rewards.R;

@SuppressWarnings("unchecked")
public class ViewRewardsHistoryTierChangeBindingImpl extends ViewRewardsHistoryTierChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 8 and slot 0 is the root. Slot 1 is not in this table, so it holds
        // a view only when mapBindings finds it by its binding tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding mboundView1;

    public ViewRewardsHistoryTierChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 9 covers slot indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewRewardsHistoryTierChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Per the table, slot 3 is the date and slot 2 the description. Slots 6, 7, 8 and 5 are
        // the bottom, left, right and top guidelines, and slot 4 is the icon, matching the order
        // of the parent's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The separator binding exists only when slot 1 was filled, so code that reads mboundView1
        // must allow for null.
        this.mboundView1 = bindings[1] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that the mapping step read from the root view.
        this.mboundView0.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
