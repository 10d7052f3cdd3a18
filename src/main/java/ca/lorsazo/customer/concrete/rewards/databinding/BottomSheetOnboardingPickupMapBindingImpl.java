/*
 * Wires the inflated pickup-map onboarding sheet to its fields and fills its three included rows
 * with fixed icons and messages. The constructor maps views into a seven-slot array, passes them
 * to the base class, links the includes and calls invalidateAll. All change state is the bit set
 * mDirtyFlags, guarded by synchronized(this): bits 0 to 2 mark an include that reported a
 * whole-object change, and bit 3 marks a full rebind.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;


import ca.lorsazo.customer.concrete.rewards.BR;
import ca.lorsazo.customer.concrete.rewards.R;
import com.lorretor.lorsazo_android.databinding.ViewOnboardingItemImgTextBinding;

public class BottomSheetOnboardingPickupMapBindingImpl extends BottomSheetOnboardingPickupMapBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        // Slot 0 is the root ConstraintLayout, slots 1 to 3 are the three includes placed inside
        // slot 0, and slots 4 to 6 are the views with ids listed below. The private constructor's
        // casts depend on these numbers.
        sIncludes.setIncludes(0, 
            new String[] {"view_onboarding_item_img_text", "view_onboarding_item_img_text", "view_onboarding_item_img_text"},
            new int[] {1, 2 ,3},
            new int[] {R.layout.view_onboarding_item_img_text, R.layout.view_onboarding_item_img_text, R.layout.view_onboarding_item_img_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marker, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.view_onboarding_continue_btn, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any bindings run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BottomSheetOnboardingPickupMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetOnboardingPickupMapBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 3 is the local field count, matching the three ids onFieldChange handles.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (ViewOnboardingItemImgTextBinding) bindings[1]
            , (ViewOnboardingItemImgTextBinding) bindings[2]
            , (ViewOnboardingItemImgTextBinding) bindings[3]
            , (ComposeView) bindings[6]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setContainedBinding(viewMsg01);
        setContainedBinding(viewMsg02);
        setContainedBinding(viewMsg03);
        setRootTag(root);
        // Sets bit 3 so the first pass writes the icons and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending include bits 0 to 2 are dropped; each include
                // is invalidated on its own below instead.
                mDirtyFlags = 0x8L;
        }
        viewMsg01.invalidateAll();
        viewMsg02.invalidateAll();
        viewMsg03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after the lock is released. Any one with pending work makes
        // this true.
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
        // Ignores both arguments and always returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewMsg01.setLifecycleOwner(lifecycleOwner);
        viewMsg02.setLifecycleOwner(lifecycleOwner);
        viewMsg03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids don't follow the msg numbers: 0 is viewMsg02, 1 is viewMsg03 and 2 is
        // viewMsg01. Any other id returns false.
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
        // Only BR._all, id 0, sets the bit and reports true; a change to a single field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMsg03(ViewOnboardingItemImgTextBinding ViewMsg03, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMsg01(ViewOnboardingItemImgTextBinding ViewMsg01, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        // Example: right after invalidateAll, dirtyFlags is 0x8 and this block runs. If only
        // viewMsg02 later reports BR._all, dirtyFlags is 0x1, so the block is skipped and only the
        // include passes below run.
        if ((dirtyFlags & 0x8L) != 0) {
                    // Drawables and strings are loaded from the root's context on every full
                    // rebind and handed to the includes as loaded values, not resource ids.
                    this.viewMsg01.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_onboarding_pickup_map_01));
                    this.viewMsg01.setText(this.getRoot().getResources().getString(R.string.obd_pkm_msg_01));
                    this.viewMsg02.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_onboarding_pickup_map_02));
                    this.viewMsg02.setText(this.getRoot().getResources().getString(R.string.obd_pkm_msg_02));
                    this.viewMsg03.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_onboarding_pickup_map_03));
                    this.viewMsg03.setText(this.getRoot().getResources().getString(R.string.obd_pkm_msg_03));
        }
        // Runs whatever the flags held, so each include flushes its own pending bindings.
        executeBindingsOn(viewMsg01);
        executeBindingsOn(viewMsg02);
        executeBindingsOn(viewMsg03);
    }
    /* flag mapping
        flag 0 (0x1L): viewMsg02
        flag 1 (0x2L): viewMsg03
        flag 2 (0x4L): viewMsg01
        flag 3 (0x8L): null
    flag mapping end*/
}
