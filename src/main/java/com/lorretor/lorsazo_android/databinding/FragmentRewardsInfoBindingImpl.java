/*
 * Binds the rewards info screen to a RewardsInfoViewModel and to two included header bindings. The
 * constructor looks up every view once. After that, setVm, invalidateAll and the header change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later consumes
 * those bits and pushes values into the views. The 0x8 bit is set only by invalidateAll, so the
 * header strings are reloaded only on a full refresh, while a new vm rebinds just the done
 * button's click listener. The tier and points headers are driven as children: invalidation,
 * pending checks, lifecycle owner and execution are all passed on to them.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentRewardsInfoBindingImpl extends FragmentRewardsInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 14 matches the slot array built by mapBindings. Slot 1, the
        // ConstraintLayout, hosts both header includes, in slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"view_rewards_info_header", "view_rewards_info_header"},
            new int[] {3, 4},
            new int[] {R.layout.view_rewards_info_header,
                R.layout.view_rewards_info_header});
        // Views that have ids but no expressions are given slots 5 to 13 so the constructor can
        // hand them to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.titleDescription, 6);
        sViewsWithIds.put(R.id.tiersContainer, 7);
        sViewsWithIds.put(R.id.subTitle, 8);
        sViewsWithIds.put(R.id.subTitleDescription, 9);
        sViewsWithIds.put(R.id.pointsContainer, 10);
        sViewsWithIds.put(R.id.guidelineLeft, 11);
        sViewsWithIds.put(R.id.guidelineRight, 12);
        sViewsWithIds.put(R.id.backgroundButton, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentRewardsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-slot array indexed by the numbers
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed objects, which matches the two onFieldChange
        // cases: 0 for the points header and 1 for the tier header.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (ViewRewardsInfoHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (ViewRewardsInfoHeaderBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Fails early without a binding component supplying ViewBindingAdapter, because
        // executeBindings dereferences mBindingComponent for the click listener.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the headers as contained bindings routes their change events into
        // onFieldChange.
        setContainedBinding(this.pointsHeader);
        setContainedBinding(this.tierHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-refresh bit 0x8; the headers
                // are invalidated directly below instead.
                mDirtyFlags = 0x8L;
        }
        tierHeader.invalidateAll();
        pointsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if this binding or either header still has dirty state.
        if (tierHeader.hasPendingBindings()) {
            return true;
        }
        if (pointsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the binding id of "vm"
        if (57 == variableId) {
            setVm((ca.lorsazo.customer.features.rewards.ui.info.RewardsInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.rewards.ui.info.RewardsInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 combined with 0x8 forms the 0xc mask that executeBindings tests before it
            // rebinds the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tierHeader.setLifecycleOwner(lifecycleOwner);
        this.pointsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointsHeader((ViewRewardsInfoHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTierHeader((ViewRewardsInfoHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointsHeader(ViewRewardsInfoHeaderBinding PointsHeader, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the caller the change was handled and a rebind should
                    // follow.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTierHeader(ViewRewardsInfoHeaderBinding TierHeader, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.rewards.ui.info.RewardsInfoViewModel vm = mVm;
        java.lang.String pointsHeaderLabel = null;
        io.reactivex.functions.Consumer vmDoneButtonClicked = null;
        java.lang.String pointsHeaderValue = null;
        java.lang.String tierHeaderLabel = null;

        // 0xc is vm (0x4) plus full refresh (0x8). After setVm alone, dirtyFlags is 0x4, and 0x4 &
        // 0xc is nonzero, so the listener is rebound. The label block below is skipped because 0x4
        // & 0x8 is 0. A null vm leaves the consumer null, and that null is still passed to
        // setClickListener.
        if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.doneButtonClicked
                    vmDoneButtonClicked = vm.getDoneButtonClicked();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read @string/far_points_header_label
                pointsHeaderLabel = getRoot().getResources().getString(R.string.far_points_header_label);
                // read @string/far_points_header_value
                pointsHeaderValue = getRoot().getResources().getString(R.string.far_points_header_value);
                // read @string/far_tiers_header_label
                tierHeaderLabel = getRoot().getResources().getString(R.string.far_tiers_header_label);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            mBindingComponent.getViewBindingAdapter().setClickListener(this.doneButton, vmDoneButtonClicked);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the points header gets a value string; the tier header receives a label only.
            this.pointsHeader.setLabel(pointsHeaderLabel);
            this.pointsHeader.setValue(pointsHeaderValue);
            this.tierHeader.setLabel(tierHeaderLabel);
        }
        // The headers execute after their setters ran, so they show the new label and value in
        // this same pass.
        executeBindingsOn(tierHeader);
        executeBindingsOn(pointsHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointsHeader
        flag 1 (0x2L): tierHeader
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
