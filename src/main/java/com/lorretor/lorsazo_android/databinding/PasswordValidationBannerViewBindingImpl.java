/*
 * Builds the banner binding from a CardView root whose ConstraintLayout child includes the message
 * row layout three times. Each row gets its own binding, registered as contained, and the banner
 * forwards invalidation, the lifecycle owner, pending checks and execution to all three. Bit 3 of
 * mDirtyFlags covers the banner itself, and bits 0 to 2 record a whole-row change reported through
 * onFieldChange. executeBindings clears every bit and then runs each row's pending bindings.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorretor.lorsazo_android.R;

public class PasswordValidationBannerViewBindingImpl extends PasswordValidationBannerViewBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Six slots: root 0, container 1, rows 2 to 4 and the state icon 5. setIncludes makes slot
		// 1 the parent in which the three includes are resolved, each from the row layout, into
		// slots 2, 3 and 4.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(1,
			new String[] {"password_validation_banner_message_item_view", "password_validation_banner_message_item_view", "password_validation_banner_message_item_view"},
			new int[] {2, 3, 4},
			new int[] {R.layout.password_validation_banner_message_item_view, R.layout.password_validation_banner_message_item_view, R.layout.password_validation_banner_message_item_view});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.banner_state_icon_imageview, 5);
	}
	// views
	@NonNull
	private final CardView rootView;

	public PasswordValidationBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private PasswordValidationBannerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 3 as the local field count, matching the three row slots that onFieldChange
		// handles.
		super(bindingComponent, root, 3
			, (ConstraintLayout) bindings[1]
			, (AppCompatImageView) bindings[5]
			, (PasswordValidationBannerMessageItemViewBinding) bindings[2]
			, (PasswordValidationBannerMessageItemViewBinding) bindings[3]
			, (PasswordValidationBannerMessageItemViewBinding) bindings[4]
			);
		this.bannerContainer.setTag(null);
		// Makes this binding the container of the row, so rebind requests from the row go through
		// the banner.
		setContainedBinding(this.firstValidation);
		this.rootView = (CardView) bindings[0];
		this.rootView.setTag(null);
		setContainedBinding(this.secondValidation);
		setContainedBinding(this.thirdValidation);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning rather than OR-ing drops any pending row bits, since the three calls
				// below invalidate every row anyway.
				mDirtyFlags = 0x8L;
		}
		firstValidation.invalidateAll();
		secondValidation.invalidateAll();
		thirdValidation.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The banner counts as pending if any row still has work, even when its own flags are
		// clear.
		if (firstValidation.hasPendingBindings()) {
			return true;
		}
		if (secondValidation.hasPendingBindings()) {
			return true;
		}
		if (thirdValidation.hasPendingBindings()) {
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
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Forwards the same owner to every row, so all four bindings share one lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		firstValidation.setLifecycleOwner(lifecycleOwner);
		secondValidation.setLifecycleOwner(lifecycleOwner);
		thirdValidation.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers run in reverse of the rows: 0 is the third row and 2 the first. For
		// example, a change with fieldId 0 from the second row ORs 0x2 into the flags and returns
		// true, while any other slot returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeThirdValidation((PasswordValidationBannerMessageItemViewBinding) object, fieldId);
			case 1 :
				return onChangeSecondValidation((PasswordValidationBannerMessageItemViewBinding) object, fieldId);
			case 2 :
				return onChangeFirstValidation((PasswordValidationBannerMessageItemViewBinding) object, fieldId);
		}
		return false;
	}
	// field id 0 stands for a change of the whole included binding
	private boolean onChangeThirdValidation(PasswordValidationBannerMessageItemViewBinding ThirdValidation, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSecondValidation(PasswordValidationBannerMessageItemViewBinding SecondValidation, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFirstValidation(PasswordValidationBannerMessageItemViewBinding FirstValidation, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Flags are cleared before the rows execute, so a change reported during their execution
		// sets its bit again and is not lost.
		executeBindingsOn(firstValidation);
		executeBindingsOn(secondValidation);
		executeBindingsOn(thirdValidation);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): thirdValidation
		flag 1 (0x2L): secondValidation
		flag 2 (0x4L): firstValidation
		flag 3 (0x8L): null
	flag mapping end*/
}
