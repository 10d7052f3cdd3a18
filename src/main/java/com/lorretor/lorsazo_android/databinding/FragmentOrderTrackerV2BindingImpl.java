/*
 * Binds the order-tracker screen layout to an OrderTrackerAndroidViewModel. RxJava observables
 * from the view model drive text and visibility, and its consumers become click listeners, all
 * through the binding component's adapters. The constructor collects the inflated views into a
 * 27-slot array, passes them to the superclass and invalidates everything. Setting the view model,
 * or a change in either included binding, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under a lock, reads the view model only when its bit
 * or the full-refresh bit is set, runs the adapters, then runs the two included bindings' pending
 * work.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

public class FragmentOrderTrackerV2BindingImpl extends FragmentOrderTrackerV2Binding {

    /**
     * Lists the included layouts for the 27 view slots; setIncludes below is the only entry.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 must equal the slot count passed to mapBindings in the public constructor, so every
        // index up to 26 fits.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Under the view in slot 1 (container), the hazard message layout fills slot 11 and the
        // detail tile fills slot 12; the private constructor reads those slots as
        // ViewHazardMessageV2Binding and ViewOrderTrackerDetailTileBinding.
        sIncludes.setIncludes(1, 
            new String[] {"view_hazard_message_v2", "view_order_tracker_detail_tile"},
            new int[] {11, 12},
            new int[] {com.lorretor.lorsazo_android.R.layout.view_hazard_message_v2, com.lorretor.lorsazo_android.R.layout.view_order_tracker_detail_tile});
        // Views found by resource id take slots 13 to 26. Slots 0 to 10 are views located through
        // their layout tags, and the constructor clears each of those tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.toolbar, 13);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.map, 14);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.order_tracker_snow_layout, 15);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.courierChat, 16);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.spaceTiles, 17);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.tilesPager, 18);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.mapTop, 19);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.share_button, 20);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.frtot_main_image, 21);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.unavailableChatBanner, 22);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.mapBottom, 23);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.guidelineStart, 24);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.guidelineEnd, 25);
        sViewsWithIds.put(com.lorretor.lorsazo_android.R.id.guidelineBottom, 26);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;

    /**
     * mapBindings walks the view tree under root and fills a 27-slot array using the two static
     * tables.
     */
    public FragmentOrderTrackerV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentOrderTrackerV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching superclass parameter, so a slot holding a
        // different view type fails here with ClassCastException. The 2 is the local field count:
        // detailTile and hazardLayout, observed as fields 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ca.lorsazo.customer.courier.chat.api.ui.ChatWithCourierWidget) bindings[16]
            , (com.lorretor.lorsazo_android.databinding.ViewOrderTrackerDetailTileBinding) bindings[12]
            , (android.view.View) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (com.lorretor.lorsazo_android.databinding.ViewHazardMessageV2Binding) bindings[11]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (ca.lorsazo.customer.components.views.SnowFlakesLayout) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Space) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (ca.lorsazo.customer.courier.chat.api.ui.ChatUnavailableWidget) bindings[22]
            );
        // executeBindings calls mBindingComponent getters without a null check, so a missing
        // component is reported here at construction instead.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.container.setTag(null);
        // Links the included binding to this one as its container; hazardLayout gets the same
        // treatment below.
        setContainedBinding(this.detailTile);
        this.frtotDimmingView.setTag(null);
        this.frtotInviteFriend.setTag(null);
        this.frtotLongDescription.setTag(null);
        this.frtotRafTile.setTag(null);
        this.frtotShortDescription.setTag(null);
        setContainedBinding(this.hazardLayout);
        this.loadingIndicator.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.nonDelcoWarning.setTag(null);
        this.overviewButton.setTag(null);
        this.signUpWithEmailFragment.setTag(null);
        // Stores this binding on the root view so later lookups of the root's binding find it.
        setRootTag(root);
        // Sets the full-refresh flag, so the first executeBindings runs every adapter even while
        // the view model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-refresh bit. Plain assignment replaces any pending bits
                // 0 to 2; bit 3 alone passes the 0xc mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are refreshed as well, so their own views are rebound in the same
        // pass.
        hazardLayout.invalidateAll();
        detailTile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included binding still has unrun work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the variable id that setVm also notifies with. Any other id returns false, which
        // tells the caller the variable does not belong to this layout.
        if (54 == variableId) {
            setVm((ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerAndroidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerAndroidViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 (flag 2) marks the view model as changed; it passes the 0xc mask, so the
            // next pass re-reads every value.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of variable 54, then schedules executeBindings.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings follow the same lifecycle owner as this one.
        hazardLayout.setLifecycleOwner(lifecycleOwner);
        detailTile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is detailTile and field 1 is hazardLayout, per the flag mapping; other ids
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailTile((com.lorretor.lorsazo_android.databinding.ViewOrderTrackerDetailTileBinding) object, fieldId);
            case 1 :
                return onChangeHazardLayout((com.lorretor.lorsazo_android.databinding.ViewHazardMessageV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailTile(com.lorretor.lorsazo_android.databinding.ViewOrderTrackerDetailTileBinding DetailTile, int fieldId) {
        // Only fieldId 0 sets a bit and returns true so a rebind is requested; other property ids
        // are ignored. Bit 0x1 does not pass the 0xc mask, so this alone runs no adapters, only
        // the included bindings' pending work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHazardLayout(com.lorretor.lorsazo_android.databinding.ViewHazardMessageV2Binding HazardLayout, int fieldId) {
        // Same rule as onChangeDetailTile, using bit 0x2 (flag 1).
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
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<java.lang.String> vmHazardMessageTextGetValue = null;
        io.reactivex.functions.Consumer<kotlin.Unit> vmGetRafButtonClicked = null;
        io.reactivex.Observable<java.lang.String> vmGetRafShortDescription = null;
        io.reactivex.Observable<java.lang.String> vmGetRafLongDescription = null;
        io.reactivex.Observable<java.lang.Boolean> vmGetHazardMessageVisibility = null;
        io.reactivex.functions.Consumer<kotlin.Unit> vmGetOverviewButtonClicked = null;
        io.reactivex.Observable<java.lang.Boolean> vmGetNonDelcoMessageVisibility = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsLoadingVisible = null;
        io.reactivex.functions.Consumer<kotlin.Unit> vmGetReferAFriendClicked = null;
        ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerAndroidViewModel vm = mVm;
        io.reactivex.functions.Consumer<kotlin.Unit> vmGetShareButtonClicked = null;

        // 0xc is the view-model bit 0x4 plus the full-refresh bit 0x8. Example: after setVm, flags
        // are 0x4 and 0x4 & 0xc = 0x4, so values are read; after only a detailTile change, flags
        // are 0x1 and 0x1 & 0xc = 0, so this is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model every local stays null, and the adapters below receive
                // nulls. The non-delco visibility keeps only the first component of each emitted
                // Pair.
                if (vm != null) {
                    // read vm.getRafButtonClicked()
                    vmGetRafButtonClicked = vm.getRafButtonClicked();
                    // read vm.getReferAFriendClicked()
                    vmGetReferAFriendClicked = vm.getReferAFriendClicked();
                    // read vm.getHazardMessageText()
                    vmHazardMessageTextGetValue = vm.getHazardMessageText();
                    // read vm.getRafShortDescription()
                    vmGetRafShortDescription = vm.getRafShortDescription();
                    // read vm.getOverviewButtonClicked()
                    vmGetOverviewButtonClicked = vm.getOverviewButtonClicked();
                    // read vm.getHazardMessageVisibility()
                    vmGetHazardMessageVisibility = vm.getHazardMessageVisibility();
                    // read vm.getRafLongDescription()
                    vmGetRafLongDescription = vm.getRafLongDescription();
                    // read vm.getNonDelcoMessageVisibility()
                    vmGetNonDelcoMessageVisibility = vm.getNonDelcoMessageVisibility().map(kotlin.Pair::getFirst);
                    // read vm.isLoadingVisible()
                    vmIsLoadingVisible = vm.isLoadingVisible();
                    // read vm.getShareButtonClicked()
                    vmGetShareButtonClicked = vm.getShareButtonClicked();
                }
        }
        // Runs under the same mask as the reads, so adapters are applied whenever values were
        // re-read, including all-null values.
        if ((dirtyFlags & 0xcL) != 0) {

            mBindingComponent.getViewBindingAdapter().setClickListener(this.frtotDimmingView, vmGetRafButtonClicked);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.frtotInviteFriend, vmGetReferAFriendClicked);
            mBindingComponent.getTextViewBindingAdapter().setText(this.frtotLongDescription, vmGetRafLongDescription);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.frtotRafTile, vmGetRafButtonClicked);
            mBindingComponent.getTextViewBindingAdapter().setText(this.frtotShortDescription, vmGetRafShortDescription);
            // The hazard text goes to a view inside the included hazard binding, while the next
            // line toggles that binding's whole root.
            mBindingComponent.getTextViewBindingAdapter().setText(this.hazardLayout.vHazardMessage, vmHazardMessageTextGetValue);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.hazardLayout.getRoot(), vmGetHazardMessageVisibility, false);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.loadingIndicator, vmIsLoadingVisible, false);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView5, vmGetShareButtonClicked);
            mBindingComponent.getViewBindingAdapter().setVisibility(this.nonDelcoWarning, vmGetNonDelcoMessageVisibility, false);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.overviewButton, vmGetOverviewButtonClicked);
        }
        // Included bindings run their pending work after this layout's adapters, in the same pass.
        executeBindingsOn(hazardLayout);
        executeBindingsOn(detailTile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailTile
        flag 1 (0x2L): hazardLayout
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
