/*
 * Binds one validation message row, a LinearLayout root holding a status icon and a message text,
 * by finding both views by id and handing them to the base class. The layout binds no variables or
 * expressions, so the dirty flag only tracks whether a first pass is still pending: invalidateAll
 * raises it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class PasswordValidationBannerMessageItemViewBindingImpl extends PasswordValidationBannerMessageItemViewBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array. Slot 0 is the root, so the two
		// views take slots 1 and 2 and the array needs size 3.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.status_icon_imageview, 1);
		sViewsWithIds.put(R.id.validation_message_textview, 2);
	}
	// views
	@NonNull
	private final LinearLayout rootView;

	public PasswordValidationBannerMessageItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated tree and fills the array before the private constructor
		// reads it.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private PasswordValidationBannerMessageItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[1]
			, (AppCompatTextView) bindings[2]
			);
		this.rootView = (LinearLayout) bindings[0];
		this.rootView.setTag(null);
		setRootTag(root);
		// Narrows the all-ones starting flags to 0x1 and schedules a rebind, so hasPendingBindings
		// stays true until executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
