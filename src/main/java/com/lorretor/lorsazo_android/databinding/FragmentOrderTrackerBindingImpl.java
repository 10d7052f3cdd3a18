/*
 * Implements the order-tracker binding. A static table gives each view id a slot in the array that
 * mapBindings fills from the root, and the private constructor casts those slots into the parent's
 * fields. The two included layouts, hazardLayout and detailTile, are the only observed fields.
 * Their changes set bits in mDirtyFlags, and executeBindings clears the bits and runs each
 * included binding's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to both included bindings so the three stay in step. No values are bound into this
 * layout's own views, so a rebind here only cascades to the two children.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.BR;

public class FragmentOrderTrackerBindingImpl extends FragmentOrderTrackerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count: root at 0, container at 1, the two includes at 2 and 3, and
        // id-bearing views at 4 through 28; it must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The includes sit inside the view in slot 1, so their roots go into slots 2 and 3, paired
        // in order with the two layout ids.
        sIncludes.setIncludes(1, 
            new String[] {"view_hazard_message_v2", "view_order_tracker_detail_tile"},
            new int[] {2, 3},
            new int[] {com.lorretor.lorsazo_android.R.layout.view_hazard_message_v2,
                com.lorretor.lorsazo_android.R.layout.view_order_tracker_detail_tile});
        // Maps each id-bearing view to its slot, and the constructor's indices must agree with it;
        // for example R.id.map goes to slot 5, and bindings[5] becomes the map field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.toolbar, 4);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.map, 5);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.order_tracker_snow_layout, 6);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.loadingIndicator, 7);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.courierChat, 8);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.courierChatDivider, 9);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.spaceTiles, 10);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.tilesPager, 11);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.mapTop, 12);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.non_delco_warning, 13);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.textview_non_delco_warning, 14);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.frtot_dimming_view, 15);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.share_button, 16);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.compose_view, 17);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.frtot_raf_tile, 18);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.frtot_short_description, 19);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.frtot_long_description, 20);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.frtot_invite_friend, 21);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.frtot_main_image, 22);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.unavailableChatBanner, 23);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.overview_button, 24);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.mapBottom, 25);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.guidelineStart, 26);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.guidelineEnd, 27);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.guidelineBottom, 28);
    }

    /**
     * mapBindings walks root once and returns an Object[] of 29 slots, which the private
     * constructor below unpacks.
     */
    public FragmentOrderTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root CoordinatorLayout and slot 1 the ConstraintLayout holding the includes;
     * the 2 passed to super is the number of observed local fields, matching ids 0 and 1 in
     * onFieldChange.
     */
    private FragmentOrderTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ca.lorsazo.customer.courier.chat.api.ui.ChatWithCourierWidget) bindings[8]
            , (android.view.View) bindings[9]
            , (com.lorretor.lorsazo_android.databinding.ViewOrderTrackerDetailTileBinding) bindings[3]
            , (android.view.View) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.lorretor.lorsazo_android.databinding.ViewHazardMessageV2Binding) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (ca.lorsazo.customer.components.views.SnowFlakesLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (ca.lorsazo.customer.courier.chat.api.ui.ChatUnavailableWidget) bindings[23]
            );
        // Clears the tags mapBindings read to find these views, now that they are held as fields.
        this.container.setTag(null);
        // Links each included binding to this one as its container, so a rebind requested by a
        // child is routed through this binding.
        setContainedBinding(this.detailTile);
        setContainedBinding(this.hazardLayout);
        this.signUpWithEmailFragment.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind before the constructor returns.
        invalidateAll();
    }

    /**
     * Assigns bit 2 rather than OR-ing it in, so earlier detail or hazard bits are replaced. It
     * then invalidates both includes and requests one rebind, after the lock has been released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        hazardLayout.invalidateAll();
        detailTile.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set or when either include reports
     * pending work; the checks stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hazardLayout.hasPendingBindings()) {
            return true;
        }
        if (detailTile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The id and value are not examined; every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The base class receives the owner first, then both includes get the same owner so their
     * observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hazardLayout.setLifecycleOwner(lifecycleOwner);
        detailTile.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is detailTile and 1 is hazardLayout; any other id returns false without
     * touching the flags.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailTile((com.lorretor.lorsazo_android.databinding.ViewOrderTrackerDetailTileBinding) object, fieldId);
            case 1 :
                return onChangeHazardLayout((com.lorretor.lorsazo_android.databinding.ViewHazardMessageV2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all sets bit 0 (0x1) and returns true to request a rebind;
     * any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeDetailTile(com.lorretor.lorsazo_android.databinding.ViewOrderTrackerDetailTileBinding DetailTile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeDetailTile, but sets bit 1 (0x2).
     */
    private boolean onChangeHazardLayout(com.lorretor.lorsazo_android.databinding.ViewHazardMessageV2Binding HazardLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before running the children, so a change that arrives during
     * their rebind sets a fresh bit and is not lost; hazardLayout runs before detailTile.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(hazardLayout);
        executeBindingsOn(detailTile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailTile
        flag 1 (0x2L): hazardLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
