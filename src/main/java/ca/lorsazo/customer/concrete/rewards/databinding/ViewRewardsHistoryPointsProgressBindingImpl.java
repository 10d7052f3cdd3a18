/*
 * Binds the points-progress history layout, whose only bound child is an included points-progress
 * layout with its own binding. The included binding is registered as local field 0, so a change in
 * it reaches onFieldChange and sets bit 0x1, while invalidateAll sets bit 0x2 and also invalidates
 * the child. executeBindings clears the flags and then runs the child's bindings.
 * hasPendingBindings and setLifecycleOwner both pass through to the child, so the parent and child
 * behave as one unit.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.concrete.rewards.BR;
import ca.lorsazo.customer.concrete.rewards.R;

@SuppressWarnings("unchecked")
public class ViewRewardsHistoryPointsProgressBindingImpl extends ViewRewardsHistoryPointsProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 2 matches the binding array. Entry 0 says the root slot contains one include,
        // stored in slot 1 and inflated from view_rewards_points_progress.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        String[] includeLayouts = new String[] {"view_rewards_points_progress"};
        int[] includeIds = new int[] {1};
        int[] layoutIds = new int[] {R.layout.view_rewards_points_progress};
        sIncludes.setIncludes(0, includeLayouts, includeIds, layoutIds);
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewRewardsHistoryPointsProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRewardsHistoryPointsProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field is reserved for observing the included binding, which sits in slot 1.
        super(bindingComponent, root, 1
            , (ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child so that its changes are reported back here through onFieldChange with
        // local field id 0.
        setContainedBinding(this.viewPointsProgress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind of this layout also refreshes the
        // included one.
        viewPointsProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (viewPointsProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner as this
        // one.
        viewPointsProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPointsProgress((ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewPointsProgress(ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsPointsProgressBinding ViewPointsProgress, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs any bindings it has pending.
        executeBindingsOn(viewPointsProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewPointsProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
