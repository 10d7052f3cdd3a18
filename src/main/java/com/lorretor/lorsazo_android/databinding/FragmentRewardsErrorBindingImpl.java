/*
 * Binds the rewards error card to a view model and a content state. The constructor maps the
 * inflated view tree into a nine-slot array, keeps the card root, progress layout and button, and
 * then marks everything dirty. Each setter stores its value, sets a dirty bit and asks for a
 * rebind. executeBindings takes the bits once under the lock. Bit 0x1 or 0x8 re-reads the loading
 * observable and click consumer from the view model, and 0x2 or 0x8 re-reads both texts from the
 * content state, before pushing them into the views.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ProgressViewLayoutBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentRewardsErrorBindingImpl extends FragmentRewardsErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression are found by id and placed in slots 4 to 8.
        // mapBindings fills slots 0 to 3 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alert_icon, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.guidelineRight, 7);
        sViewsWithIds.put(R.id.guidelineBottom, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final ca.lorsazo.customer.uikit.components.MaterialProgressLayout mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;

    public FragmentRewardsErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 3 from the layout, plus the five id-mapped views in slots 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The progress and click bindings are reached through mBindingComponent, so a missing
        // component must fail here at construction instead of during executeBindings.
        ensureBindingComponentIsNotNull(ProgressViewLayoutBindingAdapter.class);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ca.lorsazo.customer.uikit.components.MaterialProgressLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Called last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable. Both masks in executeBindings contain it (0x8 & 0x9
                // = 0x8, 0x8 & 0xa = 0x8), so a full invalidation reapplies every binding even
                // before any variable is set.
                mDirtyFlags = 0x8L;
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
        // 57, 8 and 56 are the variable ids for vm, contentState and visibilityState. Any other id
        // leaves the binding unchanged and returns false.
        if (57 == variableId) {
            setVm((ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorViewModel) variable);
        }
        else if (8 == variableId) {
            setContentState((ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorContentState) variable);
        }
        else if (56 == variableId) {
            setVisibilityState((ca.lorsazo.customer.features.rewards.ui.RewardsVisibilityState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the progress visibility and click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setContentState(@Nullable ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorContentState ContentState) {
        this.mContentState = ContentState;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the two texts. For example, dirty 0x2 gives 0x2 &
            // 0x9 = 0, so the progress and listener are untouched, and 0x2 & 0xa = 0x2, so both
            // texts are set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setVisibilityState(@Nullable ca.lorsazo.customer.features.rewards.ui.RewardsVisibilityState VisibilityState) {
        this.mVisibilityState = VisibilityState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock so that a setter running during
            // this pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVmMessageText1 = null;
        ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorViewModel vm = mVm;
        ca.lorsazo.customer.rewardsold.rewards.ui.error.RewardsErrorContentState contentState = mContentState;
        java.lang.String vmButtonText = null;
        io.reactivex.functions.Consumer vmButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmLoadingVisible = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null vm, the consumer and observable stay null and are still passed to
                // the adapters below.
                if (vm != null) {
                    // read vm.buttonClicked
                    vmButtonClicked = vm.getButtonClicked();
                    // read vm.loadingVisible
                    vmLoadingVisible = vm.getLoadingVisible();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null content state, both texts are set to null.
                if (contentState != null) {
                    // read contentState.messageText
                    vmVmMessageText1 = contentState.getMessageText();
                    // read contentState.buttonText
                    vmButtonText = contentState.getButtonText();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // These two go through the component's adapters, which the constructor check
            // guarantees. The text bindings use the static TextViewBindingAdapter instead.
            this.mBindingComponent.getProgressViewLayoutBindingAdapter().setProgressVisibility(this.mboundView2, vmLoadingVisible);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView3, vmButtonClicked);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmButtonText);
            TextViewBindingAdapter.setText(this.message, vmVmMessageText1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): contentState
        flag 3 (0x8L): null
    flag mapping end*/
}
