/*
 * Locates the skip score layout's views, keeps a two-bit dirty mask and, on each binding pass,
 * copies six view model properties into five text views and the OK button through adapters from
 * the binding component. setVm and invalidateAll set bits and request a rebind; executeBindings
 * then snapshots and clears the mask and re-reads the view model whenever either bit is set. No
 * local observable fields are registered, so onFieldChange never causes a rebind.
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

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

public class FragmentDialogSkipScoreBindingImpl extends FragmentDialogSkipScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions are found by id and placed in slots 7 to 13;
        // slots 0 to 6 hold the root and the views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skip_title, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.separator2, 9);
        sViewsWithIds.put(R.id.guidelineStart, 10);
        sViewsWithIds.put(R.id.guidelineEnd, 11);
        sViewsWithIds.put(R.id.guidelineTop, 12);
        sViewsWithIds.put(R.id.skip_score, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogSkipScoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, covering indices 0 through 13 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSkipScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (ca.lorsazo.customer.components.views.SkipScoreView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // executeBindings reaches its adapters through mBindingComponent, so construction checks
        // that a component is present before any binding pass.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        // The tags on bound views serve only to locate them during mapBindings and are cleared
        // once found; setRootTag then links root back to this binding.
        this.deliveryFeesBody.setTag(null);
        this.deliveryFeesTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okButton.setTag(null);
        this.restaurantHoursBody.setTag(null);
        this.restaurantHoursTitle.setTag(null);
        this.skipMessage.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags becomes 0x2 instead of staying all
        // ones, and the first pass binds whatever vm holds, null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending vm bit is dropped, but 0x2 alone still passes the
                // 0x3 mask, so every view is rebound anyway.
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
        // 54 is the id setVm notifies with; any other id returns false so the caller knows this
        // binding has no such variable.
        if (54 == variableId) {
            setVm((ca.lorsazo.customer.features.restaurantdetails.ui.SkipScoreDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new value is not compared with the old one, so setting the same view model again still
     * forces a full binding pass.
     */
    public void setVm(@Nullable ca.lorsazo.customer.features.restaurantdetails.ui.SkipScoreDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setVm arriving during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.restaurantdetails.ui.SkipScoreDialogViewModel vm = mVm;
        Observable<String> vmDeliveryFeeTitle = null;
        Observable<String> vmBadgeMessage = null;
        Observable<String> vmDeliveryFeeDescription = null;
        Observable<String> vmHoursDescription = null;
        Consumer<Unit> vmOkButtonClicked = null;
        Observable<String> vmHoursTitle = null;

        // Either bit triggers the reads; for example, setVm before the first pass runs gives 0x2 |
        // 0x1 = 0x3, and 0x3 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With vm null every local stays null, and the adapters below receive nulls.
                if (vm != null) {
                    // read vm.badgeMessage
                    vmBadgeMessage = vm.getBadgeMessage();
                    // read vm.deliveryFeeDescription
                    vmDeliveryFeeDescription = vm.getDeliveryFeeDescription();
                    // read vm.okButtonClicked
                    vmOkButtonClicked = vm.getOkButtonClicked();
                    // read vm.hoursDescription
                    vmHoursDescription = vm.getHoursDescription();
                    // read vm.hoursTitle
                    vmHoursTitle = vm.getHoursTitle();
                    // read vm.deliveryFeeTitle
                    vmDeliveryFeeTitle = vm.getDeliveryFeeTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // skipTitle, skipScore, the separators and the guidelines get no binding; only these
            // six views are driven by the view model.
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.deliveryFeesBody, vmDeliveryFeeDescription);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.deliveryFeesTitle, vmDeliveryFeeTitle);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.okButton, vmOkButtonClicked);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.restaurantHoursBody, vmHoursDescription);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.restaurantHoursTitle, vmHoursTitle);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.skipMessage, vmBadgeMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
