/*
 * Binds the profile screen layout to a ProfileViewModel. The constructor maps the inflated view
 * tree into a 33-slot array, registers the included button and header layouts as child bindings,
 * wraps the separator views, and schedules a first bind. A long bitmask, dirtyFlags, records what
 * needs rebinding: setVm and invalidateAll set bits, and each child's change callback sets one bit
 * through onFieldChange. executeBindings takes and clears that mask under the object lock. It
 * pushes fixed icons and labels into the buttons when the full-refresh bit is set, wires
 * visibility and pull-to-refresh from the model's observables when the model or full-refresh bit
 * is set, and then runs each child's bindings.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import ca.lorsazo.customer.extras.databinding.SwipeRefreshLayoutBindingAdapter;
import ca.lorsazo.customer.features.profile.ui.ProfileViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Concrete binding for the profile fragment; the superclass holds the view and child-binding
 * fields and mVm, and this class fills them and keeps them in sync.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * Describes which slots hold included layouts: the views in slots 2, 3 and 4 each include
     * button or header layouts whose bindings land in slots 15 to 28.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 29 to 32 so mapBindings can place the toolbar, scroll view,
     * skip_pay_allowance view and rewards container by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root CoordinatorLayout taken from slot 0; it is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Separator bindings built by hand from slots 5 to 14; each stays null when its slot is empty,
     * so code touching them must check for null.
     */
    @Nullable
    private final ViewSeparatorLargeBinding mboundView2;
    @Nullable
    private final ViewSeparatorSmallBinding mboundView21;
    @Nullable
    private final ViewSeparatorSmallBinding mboundView22;
    @Nullable
    private final ViewSeparatorLargeBinding mboundView23;
    @Nullable
    private final ViewSeparatorLargeBinding mboundView24;
    @Nullable
    private final ViewSeparatorSmallBinding mboundView4;
    @Nullable
    private final ViewSeparatorSmallBinding mboundView41;
    @Nullable
    private final ViewSeparatorLargeBinding mboundView42;
    @Nullable
    private final ViewSeparatorSmallBinding mboundView43;
    @Nullable
    private final ViewSeparatorSmallBinding mboundView44;
    /**
     * Dirty bitmask guarded by synchronized(this): bits 1 through 8192 are set by child callbacks
     * (local field id n sets 1 << n), 16384 by setVm and 32768 by invalidateAll.
     */
    private long dirtyFlags;

    static {
        // 33 slots, indices 0 to 32, matching the highest slot used in sViewsWithIds and the size
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Layout names for the five includes inside the view in slot 2, in the same order as the
        // slot and layout-id arrays passed with them.
        String[] includedLayouts = {"view_profile_header",
            "view_ya_button_small",
            "view_ya_button_small",
            "view_ya_button_large",
            "view_ya_button_large"};
        // Slots that receive the bindings of those five includes; the constructor casts slot 15 to
        // the header binding and slots 19 and 20 to large-button bindings, matching the layouts
        // listed.
        int[] includedLayouts1 = { 15, 17, 18, 19, 20};
        // The single small-button include inside the view in slot 3 lands in slot 16.
        int[] view_ya_button_smallIds = {16};
        // Eight small-button includes inside the view in slot 4 land in slots 21 to 28.
        int[] is = {21, 22, 23, 24, 25, 26, 27, 28};
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.scrollView, 30);
        sViewsWithIds.put(R.id.skip_pay_allowance, 31);
        sViewsWithIds.put(R.id.rewardsContainer, 32);
        // The first argument is the slot of the parent view that contains the includes; names,
        // target slots and layout ids must have equal length and line up index by index.
        FragmentProfileBindingImpl.sIncludes.setIncludes(2, includedLayouts, includedLayouts1, new int[]{R.layout.view_profile_header,
                R.layout.view_ya_button_small, R.layout.view_ya_button_small, R.layout.view_ya_button_large,
                R.layout.view_ya_button_large});
        FragmentProfileBindingImpl.sIncludes.setIncludes(3, new String[]{"view_ya_button_small"}, view_ya_button_smallIds, new int[]{R.layout.view_ya_button_small});
        FragmentProfileBindingImpl.sIncludes.setIncludes(4, new String[]{"view_ya_button_small",
                "view_ya_button_small", "view_ya_button_small", "view_ya_button_small", "view_ya_button_small",
                "view_ya_button_small", "view_ya_button_small", "view_ya_button_small"}, is, new int[]{R.layout.view_ya_button_small, R.layout.view_ya_button_small,
                R.layout.view_ya_button_small, R.layout.view_ya_button_small, R.layout.view_ya_button_small,
                R.layout.view_ya_button_small, R.layout.view_ya_button_small, R.layout.view_ya_button_small});
    }

    /**
     * mapBindings walks the view tree once, filling the array by binding tags, include
     * descriptions and view ids, then the private constructor casts each slot.
     */
    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, FragmentProfileBindingImpl.sIncludes, FragmentProfileBindingImpl.sViewsWithIds));
    }

    /**
     * The 14 passed to the superclass is the number of local field ids, matching cases 0 to 13 in
     * onFieldChange.
     */
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14, (ViewYaButtonSmallBinding) bindings[16], (LinearLayout) bindings[3],
                (ViewYaButtonLargeBinding) bindings[20], (ViewYaButtonSmallBinding) bindings[23],
                (ViewYaButtonSmallBinding) bindings[22], (ViewYaButtonSmallBinding) bindings[24],
                (ViewYaButtonSmallBinding) bindings[28], (ViewYaButtonSmallBinding) bindings[17],
                (ViewYaButtonLargeBinding) bindings[19], (LinearLayout) bindings[2], (LinearLayout) bindings[4],
                (ViewYaButtonSmallBinding) bindings[21], (ViewYaButtonSmallBinding) bindings[18],
                (ViewYaButtonSmallBinding) bindings[25], (ViewYaButtonSmallBinding) bindings[27],
                (ViewProfileHeaderBinding) bindings[15], (FrameLayout) bindings[32], (NestedScrollView) bindings[30],
                (ComposeView) bindings[31], (SwipeRefreshLayout) bindings[1], (ViewYaButtonSmallBinding) bindings[26],
                (Toolbar) bindings[29]);
        // Marks everything dirty while fields are set up; invalidateAll at the end replaces this
        // with the single full-refresh bit.
        this.dirtyFlags = -1L;
        // Fails fast if the component cannot supply the swipe-refresh adapter, since
        // executeBindings fetches that adapter from mBindingComponent.
        this.ensureBindingComponentIsNotNull(SwipeRefreshLayoutBindingAdapter.class);
        // Registers each included binding as a child of this one so it rebinds with this binding.
        this.setContainedBinding(this.aboutRewardsButton);
        // Clears the binding tag so the view is not matched again as a binding target.
        this.aboutRewardsContainer.setTag(null);
        this.setContainedBinding(this.becomeCourierFriendsButton);
        this.setContainedBinding(this.buyGiftCardAnonymousButton);
        this.setContainedBinding(this.createAccountButton);
        this.setContainedBinding(this.darkModeToggle);
        this.setContainedBinding(this.faqs);
        this.setContainedBinding(this.giftCardButton);
        this.setContainedBinding(this.inviteFriendsButton);
        this.layoutLoggedIn.setTag(null);
        this.layoutNotLoggedIn.setTag(null);
        this.setContainedBinding(this.loginButton);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // A separator slot may be empty, so bind is called only on a non-null view, leaving the
        // field null otherwise.
        this.mboundView2 = bindings[5] != null ? ViewSeparatorLargeBinding.bind((View) bindings[5]) : null;
        this.mboundView21 = bindings[6] != null ? ViewSeparatorSmallBinding.bind((View) bindings[6]) : null;
        this.mboundView22 = bindings[7] != null ? ViewSeparatorSmallBinding.bind((View) bindings[7]) : null;
        this.mboundView23 = bindings[8] != null ? ViewSeparatorLargeBinding.bind((View) bindings[8]) : null;
        this.mboundView24 = bindings[9] != null ? ViewSeparatorLargeBinding.bind((View) bindings[9]) : null;
        this.mboundView4 = bindings[10] != null ? ViewSeparatorSmallBinding.bind((View) bindings[10]) : null;
        this.mboundView41 = bindings[11] != null ? ViewSeparatorSmallBinding.bind((View) bindings[11]) : null;
        this.mboundView42 = bindings[12] != null ? ViewSeparatorLargeBinding.bind((View) bindings[12]) : null;
        this.mboundView43 = bindings[13] != null ? ViewSeparatorSmallBinding.bind((View) bindings[13]) : null;
        this.mboundView44 = bindings[14] != null ? ViewSeparatorSmallBinding.bind((View) bindings[14]) : null;
        this.setContainedBinding(this.needHelpButton);
        this.setContainedBinding(this.needHelpButton2);
        this.setContainedBinding(this.privacyPolicy);
        this.setContainedBinding(this.profileHeader);
        this.swipeRefreshLayout.setTag(null);
        this.setContainedBinding(this.termsOfService);
        // Ties this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets the full-refresh bit, invalidates every child and requests the first rebind.
        this.invalidateAll();
    }

    /**
     * Local field 0: a change reported with field id 0 sets bit 1 and returns true so the
     * framework schedules a rebind; any other id is ignored and returns false.
     */
    private boolean onChangeInviteFriendsButton(ViewYaButtonLargeBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Local field 1: same pattern, setting bit 2.
     */
    private boolean onChangeCreateAccountButton(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Local field 2: sets bit 4.
     */
    private boolean onChangeLoginButton(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Local field 3: sets bit 8.
     */
    private boolean onChangeTermsOfService(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Local field 4: sets bit 16.
     */
    private boolean onChangeDarkModeToggle(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        }
    }

    /**
     * Local field 5: sets bit 32, that is 1 << 5.
     */
    private boolean onChangeGiftCardButton(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        }
    }

    /**
     * Local field 6, the header binding: sets bit 64.
     */
    private boolean onChangeProfileHeader(ViewProfileHeaderBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        }
    }

    /**
     * Local field 7: sets bit 128.
     */
    private boolean onChangeAboutRewardsButton(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        }
    }

    /**
     * Local field 8: sets bit 256.
     */
    private boolean onChangeNeedHelpButton(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }

            return true;
        }
    }

    /**
     * Local field 9: sets bit 512.
     */
    private boolean onChangeBuyGiftCardAnonymousButton(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }

            return true;
        }
    }

    /**
     * Local field 10: sets bit 1024.
     */
    private boolean onChangeFaqs(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }

            return true;
        }
    }

    /**
     * Local field 11: sets bit 2048.
     */
    private boolean onChangeNeedHelpButton2(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }

            return true;
        }
    }

    /**
     * Local field 12: sets bit 4096.
     */
    private boolean onChangePrivacyPolicy(ViewYaButtonSmallBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }

            return true;
        }
    }

    /**
     * Local field 13, the last child id: sets bit 8192, just below the setVm bit 16384.
     */
    private boolean onChangeBecomeCourierFriendsButton(ViewYaButtonLargeBinding binding, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }

            return true;
        }
    }

    /**
     * Routes a change from a watched child binding to its handler by local field id; the cast must
     * match the type registered for that id, and an id outside 0 to 13 returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeInviteFriendsButton((ViewYaButtonLargeBinding) object, fieldId);
            case 1:
                return this.onChangeCreateAccountButton((ViewYaButtonSmallBinding) object, fieldId);
            case 2:
                return this.onChangeLoginButton((ViewYaButtonSmallBinding) object, fieldId);
            case 3:
                return this.onChangeTermsOfService((ViewYaButtonSmallBinding) object, fieldId);
            case 4:
                return this.onChangeDarkModeToggle((ViewYaButtonSmallBinding) object, fieldId);
            case 5:
                return this.onChangeGiftCardButton((ViewYaButtonSmallBinding) object, fieldId);
            case 6:
                return this.onChangeProfileHeader((ViewProfileHeaderBinding) object, fieldId);
            case 7:
                return this.onChangeAboutRewardsButton((ViewYaButtonSmallBinding) object, fieldId);
            case 8:
                return this.onChangeNeedHelpButton((ViewYaButtonSmallBinding) object, fieldId);
            case 9:
                return this.onChangeBuyGiftCardAnonymousButton((ViewYaButtonSmallBinding) object, fieldId);
            case 10:
                return this.onChangeFaqs((ViewYaButtonSmallBinding) object, fieldId);
            case 11:
                return this.onChangeNeedHelpButton2((ViewYaButtonSmallBinding) object, fieldId);
            case 12:
                return this.onChangePrivacyPolicy((ViewYaButtonSmallBinding) object, fieldId);
            case 13:
                return this.onChangeBecomeCourierFriendsButton((ViewYaButtonLargeBinding) object, fieldId);
        }

        return false;
    }

    /**
     * True when this binding has any dirty bit or any of the fourteen children reports pending
     * work; only the flag read holds the lock, and the checks stop at the first child that answers
     * true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.profileHeader.hasPendingBindings()) {
            return true;
        }
        if (this.aboutRewardsButton.hasPendingBindings()) {
            return true;
        }
        if (this.giftCardButton.hasPendingBindings()) {
            return true;
        }
        if (this.needHelpButton.hasPendingBindings()) {
            return true;
        }
        if (this.inviteFriendsButton.hasPendingBindings()) {
            return true;
        }
        if (this.becomeCourierFriendsButton.hasPendingBindings()) {
            return true;
        }
        if (this.loginButton.hasPendingBindings()) {
            return true;
        }
        if (this.createAccountButton.hasPendingBindings()) {
            return true;
        }
        if (this.buyGiftCardAnonymousButton.hasPendingBindings()) {
            return true;
        }
        if (this.darkModeToggle.hasPendingBindings()) {
            return true;
        }
        if (this.needHelpButton2.hasPendingBindings()) {
            return true;
        }
        if (this.termsOfService.hasPendingBindings()) {
            return true;
        }
        if (this.privacyPolicy.hasPendingBindings()) {
            return true;
        }
        if (this.faqs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass; bits set after the snapshot below are kept for the next pass rather
     * than lost.
     */
    public void executeBindings() {
        Consumer pullToRefreshed = null;
        Observable<Boolean> rewardsVisible = null;
        Observable<Boolean> notLoggedInLayoutVisible = null;
        Observable<Boolean> loggedInLayoutVisible = null;
        Observable<Boolean> refreshing = null;
        long dirtyFlags;
        ProfileViewModel vm;
        // Copies and clears the mask in one locked step so a concurrent setVm cannot set a bit
        // that is then wiped unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        vm = this.mVm;
        // 49152 is 16384 | 32768, so a new model or a full refresh re-reads the observables; with
        // a null model the five locals stay null and those nulls are passed to the adapters below.
        if ((49152L & dirtyFlags) != 0L && vm != null) {
            notLoggedInLayoutVisible = vm.getNotLoggedInLayoutVisible();
            loggedInLayoutVisible = vm.getLoggedInLayoutVisible();
            pullToRefreshed = vm.getPullToRefreshed();
            refreshing = vm.getRefreshing();
            rewardsVisible = vm.getRewardsVisible();
        }

        // Fixed icons and labels are applied only on a full refresh: after invalidateAll the mask
        // is 32768 and this block runs, while after only setVm the mask is 16384 and it is
        // skipped.
        if ((dirtyFlags & 32768L) != 0L) {
            this.aboutRewardsButton.setImageVisibility(true);
            this.aboutRewardsButton.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), ca.lorsazo.customer.concrete.rewards.R.drawable.ic_ribbon_loyalty));
            this.aboutRewardsButton.setLabel(this.getRoot().getResources().getString(R.string.detail_menu_about_rewards));
            this.becomeCourierFriendsButton.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_drive_spot));
            this.becomeCourierFriendsButton.setSubLabel(this.getRoot().getResources().getString(R.string.fya_become_courier_sublabel));
            this.buyGiftCardAnonymousButton.setImageVisibility(true);
            this.buyGiftCardAnonymousButton.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_gift_cards));
            this.buyGiftCardAnonymousButton.setLabel(this.getRoot().getResources().getString(R.string.buy_gift_card));
            this.createAccountButton.setImageVisibility(true);
            this.createAccountButton.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_create_account));
            this.createAccountButton.setLabel(this.getRoot().getResources().getString(R.string.aca_create_account));
            this.darkModeToggle.setImageVisibility(true);
            this.darkModeToggle.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_moon_darkmode));
            this.darkModeToggle.setLabel(this.getRoot().getResources().getString(ca.lorsazo.customer.concrete.theme.R.string.fya_dark_mode));
            // The faqs, privacy policy and terms rows get a drawable set and then have their image
            // hidden.
            this.faqs.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_logout));
            this.faqs.setImageVisibility(false);
            this.faqs.setLabel(this.getRoot().getResources().getString(R.string.fya_faqs));
            this.giftCardButton.setImageVisibility(true);
            this.giftCardButton.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_gift_cards));
            this.giftCardButton.setLabel(this.getRoot().getResources().getString(R.string.detail_menu_gift_cards));
            this.inviteFriendsButton.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_raf_spot));
            this.inviteFriendsButton.setSubLabel(this.getRoot().getResources().getString(R.string.fya_invite_friends_sublabel));
            this.loginButton.setImageVisibility(true);
            this.loginButton.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_login));
            this.loginButton.setLabel(this.getRoot().getResources().getString(R.string.fl_log_in));
            this.needHelpButton.setImageVisibility(true);
            this.needHelpButton.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_help));
            this.needHelpButton.setLabel(this.getRoot().getResources().getString(R.string.frc_need_help));
            this.needHelpButton2.setImageVisibility(true);
            this.needHelpButton2.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_help));
            this.needHelpButton2.setLabel(this.getRoot().getResources().getString(R.string.frc_need_help));
            this.privacyPolicy.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_logout));
            this.privacyPolicy.setImageVisibility(false);
            this.privacyPolicy.setLabel(this.getRoot().getResources().getString(R.string.fya_privacy_policy));
            this.termsOfService.setImageResource(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_logout));
            this.termsOfService.setImageVisibility(false);
            this.termsOfService.setLabel(this.getRoot().getResources().getString(R.string.fya_terms_of_service));
        }

        // Example: mask 16384 ANDed with 49152 is non-zero, so the three containers' visibility
        // and the swipe indicator and refresh listener are rewired to the current model's values.
        if ((dirtyFlags & 49152L) != 0L) {
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.aboutRewardsContainer, rewardsVisible, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.layoutLoggedIn, loggedInLayoutVisible, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.layoutNotLoggedIn, notLoggedInLayoutVisible, false);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setIndicatorVisible(this.swipeRefreshLayout, refreshing);
            this.mBindingComponent.getSwipeRefreshLayoutBindingAdapter().setOnRefreshListener(this.swipeRefreshLayout, pullToRefreshed);
        }

        // Child bindings run after this binding has pushed labels and images into them, so those
        // values show up in the same pass.
        ViewDataBinding.executeBindingsOn(this.profileHeader);
        ViewDataBinding.executeBindingsOn(this.aboutRewardsButton);
        ViewDataBinding.executeBindingsOn(this.giftCardButton);
        ViewDataBinding.executeBindingsOn(this.needHelpButton);
        ViewDataBinding.executeBindingsOn(this.inviteFriendsButton);
        ViewDataBinding.executeBindingsOn(this.becomeCourierFriendsButton);
        ViewDataBinding.executeBindingsOn(this.loginButton);
        ViewDataBinding.executeBindingsOn(this.createAccountButton);
        ViewDataBinding.executeBindingsOn(this.buyGiftCardAnonymousButton);
        ViewDataBinding.executeBindingsOn(this.darkModeToggle);
        ViewDataBinding.executeBindingsOn(this.needHelpButton2);
        ViewDataBinding.executeBindingsOn(this.termsOfService);
        ViewDataBinding.executeBindingsOn(this.privacyPolicy);
        ViewDataBinding.executeBindingsOn(this.faqs);
    }

    /**
     * Forces a complete rebind of this binding and every child.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any child bits pending before are replaced by the
            // full-refresh bit, which already re-applies all state this class sets.
            this.dirtyFlags = 32768L;
        }

        this.profileHeader.invalidateAll();
        this.aboutRewardsButton.invalidateAll();
        this.giftCardButton.invalidateAll();
        this.needHelpButton.invalidateAll();
        this.inviteFriendsButton.invalidateAll();
        this.becomeCourierFriendsButton.invalidateAll();
        this.loginButton.invalidateAll();
        this.createAccountButton.invalidateAll();
        this.buyGiftCardAnonymousButton.invalidateAll();
        this.darkModeToggle.invalidateAll();
        this.needHelpButton2.invalidateAll();
        this.termsOfService.invalidateAll();
        this.privacyPolicy.invalidateAll();
        this.faqs.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        this.requestRebind();
    }

    /**
     * Passes the owner to the base class and to each child binding so they all share the same
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.profileHeader.setLifecycleOwner(lifecycleOwner);
        this.aboutRewardsButton.setLifecycleOwner(lifecycleOwner);
        this.giftCardButton.setLifecycleOwner(lifecycleOwner);
        this.needHelpButton.setLifecycleOwner(lifecycleOwner);
        this.inviteFriendsButton.setLifecycleOwner(lifecycleOwner);
        this.becomeCourierFriendsButton.setLifecycleOwner(lifecycleOwner);
        this.loginButton.setLifecycleOwner(lifecycleOwner);
        this.createAccountButton.setLifecycleOwner(lifecycleOwner);
        this.buyGiftCardAnonymousButton.setLifecycleOwner(lifecycleOwner);
        this.darkModeToggle.setLifecycleOwner(lifecycleOwner);
        this.needHelpButton2.setLifecycleOwner(lifecycleOwner);
        this.termsOfService.setLifecycleOwner(lifecycleOwner);
        this.privacyPolicy.setLifecycleOwner(lifecycleOwner);
        this.faqs.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only for variable id 34, the model; any other id reports that the variable does
     * not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (34 == variableId) {
            this.setVm((ProfileViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the model, marks the model bit and schedules a rebind; a null model is accepted and
     * leaves the observable-driven bindings fed with null.
     */
    public void setVm(@Nullable ProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            this.dirtyFlags |= 16384L;
        }

        // Notifies listeners that property 34 changed before the rebind is requested.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }
}
