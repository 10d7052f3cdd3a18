/*
 * Binds a FrameLayout root that includes the points-progress layout. It keeps the included binding
 * in step with its own state. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * through to the child. A change reported by the child, arriving as local field 0, sets bit 0x1.
 * executeBindings sets the child's history visibility to false only on a full refresh (bit 0x2).
 * It then always executes the child's pending bindings.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewRewardsHistoryPointsProgressBindingImpl extends ViewRewardsHistoryPointsProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root and slot 1 is the included layout. The tag and layout id
        // tell mapBindings to bind the included view at slot 1 with its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"view_rewards_points_progress"}
            , new int[] {1}
            , new int[] {R.layout.view_rewards_points_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Every bit is set at first, but the constructor's invalidateAll call replaces this value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewRewardsHistoryPointsProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewRewardsHistoryPointsProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the included binding.
        super(bindingComponent, root, 1
            , (com.lorretor.lorsazo_android.databinding.ViewRewardsPointsProgressBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its changes reach onFieldChange and its lifecycle follows this
        // binding's.
        setContainedBinding(this.viewPointsProgress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It is the only bit that reapplies the child's
                // history visibility.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also reruns all of its bindings.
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
        // Pending work in the child counts as pending here, because executeBindings runs the
        // child.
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
        // The child needs the same lifecycle owner to observe lifecycle-aware data.
        viewPointsProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included binding, is observed; any other id returns
                // false.
                return onChangeViewPointsProgress(((com.lorretor.lorsazo_android.databinding.ViewRewardsPointsProgressBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewPointsProgress(com.lorretor.lorsazo_android.databinding.ViewRewardsPointsProgressBinding ViewPointsProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from the child sets bit 0x1 and returns true, so this binding
                        // schedules a rebind. Other field ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After a child change alone, the flags are 0x1, and 0x1 & 0x2 is zero, so visibility is
        // not reapplied. After invalidateAll the flags are 0x2, so it is reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.viewPointsProgress.setViewHistoryVisibility(false);
        }
        // Runs even when no bit is set, so the child's own pending bindings are flushed on every
        // pass.
        executeBindingsOn(viewPointsProgress);
    }
    /* flag mapping
        flag 0 (0x1L): viewPointsProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
