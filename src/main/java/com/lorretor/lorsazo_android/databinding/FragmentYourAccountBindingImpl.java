/*
 * Connects a layout to a YourAccountViewModel. The layout has a coordinator root, a linear
 * container holding fifteen included button or toggle layouts, separator views, a toolbar and a
 * scroll view. Construction maps the inflated tree into a 35-slot array, passes the included
 * bindings to the superclass, registers them as contained and then invalidates everything. The
 * methods share one state, mDirtyFlags, a bit set guarded by synchronized(this): bits 0x1 to
 * 0x4000 track the fifteen child bindings, 0x8000 tracks the vm and 0x10000 asks for a full
 * refresh. setVm and the child change handlers set bits and lead to a rebind; executeBindings
 * takes and clears the bits, pushes fixed icons and labels on a full refresh, pushes vm-provided
 * Observable texts when the vm or everything changed, and then runs every child's bindings.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountViewModel;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding;
import ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;

public class FragmentYourAccountBindingImpl extends FragmentYourAccountBinding {

	/**
	 * Describes which layouts are included under which parent slot; mapBindings reads it to create
	 * the child bindings.
	 */
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// 35 is the total slot count and must equal the 35 passed to mapBindings in the public
		// constructor, since slots up to 34 are read.
		sIncludes = new IncludedLayouts(35);
		// The three arrays are parallel by position inside the container at slot 1: the nth tag,
		// nth slot and nth layout describe one inclusion. For example the fourth entry,
		// view_ya_button_small_obs, lands in slot 21, which the constructor casts to
		// ViewYaButtonSmallObsBinding. Editing one array without the others misaligns slots and
		// types, and those casts then fail.
		sIncludes.setIncludes(1, new String[]{"view_ya_button_small", "view_ya_button_small", "view_ya_button_small", "view_ya_button_small_obs", "view_ya_button_small", "view_ya_button_small_obs", "view_ya_toggle_small_obs", "view_ya_button_small", "view_ya_button_social", "view_ya_button_social", "view_ya_button_social", "view_ya_button_small", "view_ya_button_small", "view_ya_button_small", "view_ya_button_delete_account"}, new int[]{18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32}, new int[]{
			R.layout.view_ya_button_small,
			R.layout.view_ya_button_small,
			R.layout.view_ya_button_small,
			R.layout.view_ya_button_small_obs,
			R.layout.view_ya_button_small,
			R.layout.view_ya_button_small_obs,
			R.layout.view_ya_toggle_small_obs,
			R.layout.view_ya_button_small,
			R.layout.view_ya_button_social,
			R.layout.view_ya_button_social,
			R.layout.view_ya_button_social,
			R.layout.view_ya_button_small,
			R.layout.view_ya_button_small,
			R.layout.view_ya_button_small,
			R.layout.view_ya_button_delete_account
		});
		// Plain views located by id rather than by inclusion, each mapped to its slot: the two
		// line views to 3 and 4, the toolbar to 33 and the scroll view to 34.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.savedCardsLine, 3);
		sViewsWithIds.put(R.id.darkModeToggleLine, 4);
		sViewsWithIds.put(R.id.toolbar, 33);
		sViewsWithIds.put(R.id.scrollView, 34);
	}

 	// views
	private final CoordinatorLayout mboundView0;
	/**
	 * Container at slot 1, the parent named in setIncludes, so all fifteen included rows live
	 * inside it.
	 */
	private final android.widget.LinearLayout mboundView1;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView11;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView110;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView111;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorLargeBinding mboundView112;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView113;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView114;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView12;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorLargeBinding mboundView13;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView14;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView15;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorLargeBinding mboundView16;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView17;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorSmallBinding mboundView18;
	@org.jetbrains.annotations.Nullable
	private final ViewSeparatorLargeBinding mboundView19;

	/**
	 * mapBindings walks the root view, fills a 35-slot array using the include and id tables, and
	 * hands that array to the private constructor.
	 */
	public FragmentYourAccountBindingImpl(@org.jetbrains.annotations.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
	}
	/**
	 * Reads every slot of the mapped array into fields, so slot numbers here must match the static
	 * tables exactly.
	 */
	private FragmentYourAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 15 is the number of observed local fields, one per child binding, matching localFieldId
		// 0 to 14 in onFieldChange. Each cast must match the layout at that slot; for example slot
		// 28 is the eleventh include entry, a view_ya_button_social, hence the
		// ViewYaButtonSocialBinding cast.
		super(bindingComponent, root, 15
			, (ViewYaButtonSocialBinding) bindings[28]
			, (ViewYaButtonSmallObsBinding) bindings[21]
			, (ViewYaToggleSmallObsBinding) bindings[24]
			, (android.view.View) bindings[4]
			, (ViewYaButtonDeleteAccountBinding) bindings[32]
			, (ViewYaButtonSmallBinding) bindings[18]
			, (ViewYaButtonSocialBinding) bindings[26]
			, (ViewYaButtonSmallBinding) bindings[31]
			, (ViewYaButtonSocialBinding) bindings[27]
			, (ViewYaButtonSmallBinding) bindings[25]
			, (ViewYaButtonSmallBinding) bindings[19]
			, (ViewYaButtonSmallBinding) bindings[20]
			, (ViewYaButtonSmallBinding) bindings[30]
			, (ViewYaButtonSmallBinding) bindings[22]
			, (ViewYaButtonSmallObsBinding) bindings[23]
			, (android.view.View) bindings[3]
			, (androidx.core.widget.NestedScrollView) bindings[34]
			, (ViewYaButtonSmallBinding) bindings[29]
			, (androidx.appcompat.widget.Toolbar) bindings[33]
			);
		// Registers each child with this binding as its container; the same fifteen children are
		// later invalidated, given the lifecycle owner and executed from this class.
		setContainedBinding(this.appleButton);
		setContainedBinding(this.changePasswordButton);
		setContainedBinding(this.darkModeToggle);
		setContainedBinding(this.deleteAccount);
		setContainedBinding(this.editAccountButton);
		setContainedBinding(this.facebookButton);
		setContainedBinding(this.faqs);
		setContainedBinding(this.googleButton);
		setContainedBinding(this.logoutButton);
		// Clearing the tag frees the view's tag after mapBindings has used it to locate the view.
		this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		// Separator slots are not in field-name order; for example mboundView110 reads slot 13
		// while mboundView12 reads slot 5. A null slot simply leaves the field null.
		this.mboundView11 = bindings[2] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[2]) : null;
		this.mboundView110 = bindings[13] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[13]) : null;
		this.mboundView111 = bindings[14] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[14]) : null;
		this.mboundView112 = bindings[15] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding.bind((android.view.View) bindings[15]) : null;
		this.mboundView113 = bindings[16] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[16]) : null;
		this.mboundView114 = bindings[17] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[17]) : null;
		this.mboundView12 = bindings[5] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[5]) : null;
		this.mboundView13 = bindings[6] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding.bind((android.view.View) bindings[6]) : null;
		this.mboundView14 = bindings[7] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[7]) : null;
		this.mboundView15 = bindings[8] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[8]) : null;
		this.mboundView16 = bindings[9] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding.bind((android.view.View) bindings[9]) : null;
		this.mboundView17 = bindings[10] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[10]) : null;
		this.mboundView18 = bindings[11] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[11]) : null;
		this.mboundView19 = bindings[12] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorLargeBinding.bind((android.view.View) bindings[12]) : null;
		setContainedBinding(this.notificationsButton);
		setContainedBinding(this.partnersAndOffersButton);
		setContainedBinding(this.privacyControl);
		setContainedBinding(this.savedAddressButton);
		setContainedBinding(this.savedCardsButton);
		setContainedBinding(this.termsOfService);
		// invalidateAll must come last because it dereferences every child field, and all of them
		// are assigned by this point.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10000L;
		}
		editAccountButton.invalidateAll();
		notificationsButton.invalidateAll();
		partnersAndOffersButton.invalidateAll();
		changePasswordButton.invalidateAll();
		savedAddressButton.invalidateAll();
		savedCardsButton.invalidateAll();
		darkModeToggle.invalidateAll();
		logoutButton.invalidateAll();
		facebookButton.invalidateAll();
		googleButton.invalidateAll();
		appleButton.invalidateAll();
		termsOfService.invalidateAll();
		privacyControl.invalidateAll();
		faqs.invalidateAll();
		deleteAccount.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (editAccountButton.hasPendingBindings()) {
			return true;
		}
		if (notificationsButton.hasPendingBindings()) {
			return true;
		}
		if (partnersAndOffersButton.hasPendingBindings()) {
			return true;
		}
		if (changePasswordButton.hasPendingBindings()) {
			return true;
		}
		if (savedAddressButton.hasPendingBindings()) {
			return true;
		}
		if (savedCardsButton.hasPendingBindings()) {
			return true;
		}
		if (darkModeToggle.hasPendingBindings()) {
			return true;
		}
		if (logoutButton.hasPendingBindings()) {
			return true;
		}
		if (facebookButton.hasPendingBindings()) {
			return true;
		}
		if (googleButton.hasPendingBindings()) {
			return true;
		}
		if (appleButton.hasPendingBindings()) {
			return true;
		}
		if (termsOfService.hasPendingBindings()) {
			return true;
		}
		if (privacyControl.hasPendingBindings()) {
			return true;
		}
		if (faqs.hasPendingBindings()) {
			return true;
		}
		if (deleteAccount.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @org.jetbrains.annotations.Nullable Object variable)  {
		// Unknown ids return false so the caller can tell the variable does not belong to this
		// layout; a null value for id 34 is still accepted and returns true.
		boolean variableSet = true;
		// 34 is the id of the "vm" variable
		if (34 == variableId) {
			setVm((YourAccountViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setVm(@org.jetbrains.annotations.Nullable YourAccountViewModel Vm) {
		this.mVm = Vm;
		synchronized(this) {
			mDirtyFlags |= 0x8000L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@org.jetbrains.annotations.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The owner goes to this binding and to each of the fifteen children, so observations
		// inside the included rows follow the same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		editAccountButton.setLifecycleOwner(lifecycleOwner);
		notificationsButton.setLifecycleOwner(lifecycleOwner);
		partnersAndOffersButton.setLifecycleOwner(lifecycleOwner);
		changePasswordButton.setLifecycleOwner(lifecycleOwner);
		savedAddressButton.setLifecycleOwner(lifecycleOwner);
		savedCardsButton.setLifecycleOwner(lifecycleOwner);
		darkModeToggle.setLifecycleOwner(lifecycleOwner);
		logoutButton.setLifecycleOwner(lifecycleOwner);
		facebookButton.setLifecycleOwner(lifecycleOwner);
		googleButton.setLifecycleOwner(lifecycleOwner);
		appleButton.setLifecycleOwner(lifecycleOwner);
		termsOfService.setLifecycleOwner(lifecycleOwner);
		privacyControl.setLifecycleOwner(lifecycleOwner);
		faqs.setLifecycleOwner(lifecycleOwner);
		deleteAccount.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeLogoutButton((ViewYaButtonSmallBinding) object, fieldId);
			case 1 :
				return onChangeSavedCardsButton((ViewYaButtonSmallObsBinding) object, fieldId);
			case 2 :
				return onChangeEditAccountButton((ViewYaButtonSmallBinding) object, fieldId);
			case 3 :
				return onChangePrivacyControl((ViewYaButtonSmallBinding) object, fieldId);
			case 4 :
				return onChangeAppleButton((ViewYaButtonSocialBinding) object, fieldId);
			case 5 :
				return onChangeNotificationsButton((ViewYaButtonSmallBinding) object, fieldId);
			case 6 :
				return onChangeFacebookButton((ViewYaButtonSocialBinding) object, fieldId);
			case 7 :
				return onChangeTermsOfService((ViewYaButtonSmallBinding) object, fieldId);
			case 8 :
				return onChangeDeleteAccount((ViewYaButtonDeleteAccountBinding) object, fieldId);
			case 9 :
				return onChangeDarkModeToggle((ViewYaToggleSmallObsBinding) object, fieldId);
			case 10 :
				return onChangeSavedAddressButton((ViewYaButtonSmallBinding) object, fieldId);
			case 11 :
				return onChangeGoogleButton((ViewYaButtonSocialBinding) object, fieldId);
			case 12 :
				return onChangeFaqs((ViewYaButtonSmallBinding) object, fieldId);
			case 13 :
				return onChangeChangePasswordButton((ViewYaButtonSmallObsBinding) object, fieldId);
			case 14 :
				return onChangePartnersAndOffersButton((ViewYaButtonSmallBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 counts; for any other id the flags stay untouched and false is returned.
	 * Returning true tells the base class the change was taken. The bit keeps hasPendingBindings
	 * true until the next pass, and the child itself is refreshed by the executeBindingsOn calls
	 * at the end of executeBindings.
	 */
	private boolean onChangeLogoutButton(ViewYaButtonSmallBinding LogoutButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSavedCardsButton(ViewYaButtonSmallObsBinding SavedCardsButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeEditAccountButton(ViewYaButtonSmallBinding EditAccountButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePrivacyControl(ViewYaButtonSmallBinding PrivacyControl, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeAppleButton(ViewYaButtonSocialBinding AppleButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeNotificationsButton(ViewYaButtonSmallBinding NotificationsButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFacebookButton(ViewYaButtonSocialBinding FacebookButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTermsOfService(ViewYaButtonSmallBinding TermsOfService, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDeleteAccount(ViewYaButtonDeleteAccountBinding DeleteAccount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDarkModeToggle(ViewYaToggleSmallObsBinding DarkModeToggle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSavedAddressButton(ViewYaButtonSmallBinding SavedAddressButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeGoogleButton(ViewYaButtonSocialBinding GoogleButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFaqs(ViewYaButtonSmallBinding Faqs, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeChangePasswordButton(ViewYaButtonSmallObsBinding ChangePasswordButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePartnersAndOffersButton(ViewYaButtonSmallBinding PartnersAndOffersButton, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags under one lock means bits set by another thread while
		// binding runs are kept for the next pass rather than lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		YourAccountViewModel vm1 = mVm;
		Observable<String> vmSavedCardsButtonText = null;
		Observable<String> vmFacebookLinkText = null;
		Observable<String> vmAppleLinkText = null;
		Observable<String> vmChangePasswordButtonText = null;
		Observable<String> vmGoogleLinkText = null;

		// 0x18000 is the vm bit 0x8000 together with the full-refresh bit 0x10000. After only
		// setVm the flags are 0x8000, so this block runs and the fixed-resource block below is
		// skipped.
		if ((dirtyFlags & 0x18000L) != 0) {



				// With a null vm all five Observables stay null, and those nulls are still handed
				// to the children in the later block.
				if (vm1 != null) {
					// read vm.savedCardsButtonText
					vmSavedCardsButtonText = vm1.getSavedCardsButtonText();
					// read vm.facebookLinkText
					vmFacebookLinkText = vm1.getFacebookLinkText();
					// read vm.appleLinkText
					vmAppleLinkText = vm1.getAppleLinkText();
					// read vm.changePasswordButtonText
					vmChangePasswordButtonText = vm1.getChangePasswordButtonText();
					// read vm.googleLinkText
					vmGoogleLinkText = vm1.getGoogleLinkText();
				}
		}
		// Fixed icons and labels are set only on a full refresh: drawables are loaded through
		// AppCompatResources from the root's context, and strings come from the root's resources,
		// some from other modules' R classes. faqs, privacyControl and termsOfService get a
		// drawable but have image visibility set to false. savedCardsButton and
		// changePasswordButton get no fixed label because theirs comes from the vm below.
		if ((dirtyFlags & 0x10000L) != 0) {

			this.appleButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logo_apple));
			this.appleButton.setLabel(getRoot().getResources().getString(R.string.fya_social_apple));
			this.changePasswordButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), ca.lorsazo.customer.concrete.rewards.R.drawable.ic_change_password));
			this.darkModeToggle.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_moon_darkmode));
			this.darkModeToggle.setLabel(getRoot().getResources().getString(ca.lorsazo.customer.concrete.theme.R.string.fya_dark_mode));
			this.editAccountButton.setImageVisibility(true);
			this.editAccountButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_edit));
			this.editAccountButton.setLabel(getRoot().getResources().getString(R.string.vyah_edit_account));
			this.facebookButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logo_facebook));
			this.facebookButton.setLabel(getRoot().getResources().getString(R.string.fya_social_facebook));
			this.faqs.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logout));
			this.faqs.setImageVisibility(false);
			this.faqs.setLabel(getRoot().getResources().getString(R.string.fya_faqs));
			this.googleButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logo_google));
			this.googleButton.setLabel(getRoot().getResources().getString(R.string.fya_social_google));
			this.logoutButton.setImageVisibility(true);
			this.logoutButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logout));
			this.logoutButton.setLabel(getRoot().getResources().getString(R.string.fya_logout));
			this.notificationsButton.setImageVisibility(true);
			this.notificationsButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_notifications));
			this.notificationsButton.setLabel(getRoot().getResources().getString(R.string.vyah_notification_settings));
			this.partnersAndOffersButton.setImageVisibility(true);
			this.partnersAndOffersButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), ca.lorsazo.customer.concrete.rewards.R.drawable.ic_ribbon_loyalty));
			this.partnersAndOffersButton.setLabel(getRoot().getResources().getString(R.string.fya_partners_and_offers));
			this.privacyControl.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logout));
			this.privacyControl.setImageVisibility(false);
			this.privacyControl.setLabel(getRoot().getResources().getString(R.string.privacy_settings));
			this.savedAddressButton.setImageVisibility(true);
			this.savedAddressButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pin_location));
			this.savedAddressButton.setLabel(getRoot().getResources().getString(R.string.fya_saved_addresses));
			this.savedCardsButton.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_credit_card));
			this.termsOfService.setImageResource(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_logout));
			this.termsOfService.setImageVisibility(false);
			this.termsOfService.setLabel(getRoot().getResources().getString(R.string.fya_terms_of_service));
		}
		if ((dirtyFlags & 0x18000L) != 0) {

			// The children receive Observable<String> values, not plain strings;
			// changePasswordButton and savedCardsButton take them as labels, and the three social
			// rows take them as sub-labels.
			this.appleButton.setSubLabel(vmAppleLinkText);
			this.changePasswordButton.setLabel(vmChangePasswordButtonText);
			this.facebookButton.setSubLabel(vmFacebookLinkText);
			this.googleButton.setSubLabel(vmGoogleLinkText);
			this.savedCardsButton.setLabel(vmSavedCardsButtonText);
		}
		// These calls run on every pass whatever the flags say, which is how child changes
		// recorded by the onChange handlers actually reach the views.
		executeBindingsOn(editAccountButton);
		executeBindingsOn(notificationsButton);
		executeBindingsOn(partnersAndOffersButton);
		executeBindingsOn(changePasswordButton);
		executeBindingsOn(savedAddressButton);
		executeBindingsOn(savedCardsButton);
		executeBindingsOn(darkModeToggle);
		executeBindingsOn(logoutButton);
		executeBindingsOn(facebookButton);
		executeBindingsOn(googleButton);
		executeBindingsOn(appleButton);
		executeBindingsOn(termsOfService);
		executeBindingsOn(privacyControl);
		executeBindingsOn(faqs);
		executeBindingsOn(deleteAccount);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
