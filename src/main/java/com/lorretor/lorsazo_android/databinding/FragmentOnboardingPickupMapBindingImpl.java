/*
 * Binds the onboarding pickup map layout. It locates the views and three included item bindings,
 * points the done button's click listener at the view model's consumer, and fills each item with
 * an image and a string. State lives in mDirtyFlags, read and written under synchronized(this).
 * setVm, invalidateAll and the item change callbacks set bits and request a rebind;
 * executeBindings snapshots and clears the bits, applies only the branches they select, then
 * flushes the three items. The constructor ends in invalidateAll, so the first pass sets
 * everything.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.appcompat.content.res.AppCompatResources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

public class FragmentOnboardingPickupMapBindingImpl extends FragmentOnboardingPickupMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. The view in slot 1 holds three includes of the same item layout,
        // and their bindings are placed in slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_onboarding_item_img_text", "view_onboarding_item_img_text", "view_onboarding_item_img_text"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_onboarding_item_img_text,
                R.layout.view_onboarding_item_img_text,
                R.layout.view_onboarding_item_img_text});
        // Views that carry ids but no expressions get slots 6 to 11, so mapBindings can place them
        // in the array too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.guidelineTop, 8);
        sViewsWithIds.put(R.id.guidelineLeft, 9);
        sViewsWithIds.put(R.id.guidelineRight, 10);
        sViewsWithIds.put(R.id.backgroundButton, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentOnboardingPickupMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 12-element array indexed by the slots
        // declared above; the private constructor casts each entry to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPickupMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the three item bindings, which onFieldChange handles as
        // fields 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (ViewOnboardingItemImgTextBinding) bindings[3]
            , (ViewOnboardingItemImgTextBinding) bindings[4]
            , (ViewOnboardingItemImgTextBinding) bindings[5]
            );
        // executeBindings calls getViewBindingAdapter on the component, so a component without one
        // fails here at construction instead of on the first pass.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // Clears the binding tags that the layout left on these views and that mapBindings used to
        // find them.
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the items as contained bindings, so their rebinds are driven through this
        // binding.
        setContainedBinding(this.viewMsg01);
        setContainedBinding(this.viewMsg02);
        setContainedBinding(this.viewMsg03);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x10 alone is enough because the listener branch tests
                // 0x18, which includes it. Example: with dirtyFlags = 0x10, both 0x10 & 0x18 and
                // 0x10 & 0x10 are nonzero, so both branches run.
                mDirtyFlags = 0x10L;
        }
        // The items are invalidated as well, so their own values are reapplied when
        // executeBindingsOn runs them.
        viewMsg01.invalidateAll();
        viewMsg02.invalidateAll();
        viewMsg03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then each item in turn; pending work in any one of them
            // is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewMsg01.hasPendingBindings()) {
            return true;
        }
        if (viewMsg02.hasPendingBindings()) {
            return true;
        }
        if (viewMsg03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id that setVm reports through notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (57 == variableId) {
            setVm((ca.lorsazo.customer.features.onboarding.ui.pickup.OnboardingPickupMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.onboarding.ui.pickup.OnboardingPickupMapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 selects only the listener branch: 0x8 & 0x18 is nonzero but 0x8 & 0x10 is
            // zero, so the images and strings are not reloaded.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to viewMsg02, viewMsg03 and viewMsg01 in that order,
        // matching bits 0x1, 0x2 and 0x4. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewMsg02((ViewOnboardingItemImgTextBinding) object, fieldId);
            case 1 :
                return onChangeViewMsg03((ViewOnboardingItemImgTextBinding) object, fieldId);
            case 2 :
                return onChangeViewMsg01((ViewOnboardingItemImgTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewMsg02(ViewOnboardingItemImgTextBinding ViewMsg02, int fieldId) {
        // Only field id 0 marks the item dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit is not tested in executeBindings, whose masks are 0x18 and 0x10. It
                    // only keeps hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMsg03(ViewOnboardingItemImgTextBinding ViewMsg03, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMsg01(ViewOnboardingItemImgTextBinding ViewMsg01, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each item is handed the same owner, so all of them share one lifecycle with this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewMsg01.setLifecycleOwner(lifecycleOwner);
        viewMsg02.setLifecycleOwner(lifecycleOwner);
        viewMsg03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives during the pass
        // then sets fresh bits and asks for another pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.onboarding.ui.pickup.OnboardingPickupMapViewModel vm = mVm;
        // Stays null when vm is null, so the adapter then receives a null consumer.
        Consumer vmDoneButtonClicked = null;

        // vm changed or everything invalidated
        if ((dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    // read vm.doneButtonClicked
                    vmDoneButtonClicked = vm.getDoneButtonClicked();
                }
            this.mBindingComponent.getViewBindingAdapter()
                .setClickListener(this.doneButton, vmDoneButtonClicked);
        }
        // The images and strings do not depend on vm, so they load only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
                this.viewMsg01.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_onboarding_pickup_map_01));
                this.viewMsg01.setText(getRoot().getResources().getString(R.string.obd_pkm_msg_01));
                this.viewMsg02.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_onboarding_pickup_map_02));
                this.viewMsg02.setText(getRoot().getResources().getString(R.string.obd_pkm_msg_02));
                this.viewMsg03.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_onboarding_pickup_map_03));
                this.viewMsg03.setText(getRoot().getResources().getString(R.string.obd_pkm_msg_03));
        }
        // Flushes the items after their image and text were set above, so those values reach their
        // views in this same pass.
        executeBindingsOn(viewMsg01);
        executeBindingsOn(viewMsg02);
        executeBindingsOn(viewMsg03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewMsg02
        flag 1 (0x2L): viewMsg03
        flag 2 (0x4L): viewMsg01
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
