/*
 * Wires the cart item details views, found by id in a ConstraintLayout root, into the base class
 * fields. No variables or expressions are bound, so the dirty flag only records that the first
 * pass is pending: invalidateAll sets 0x1 and schedules a rebind, and executeBindings clears it.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewCartItemDetailsBindingImpl extends ViewCartItemDetailsBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Eight ids take slots 1 to 8 and the root takes slot 0, hence the array size of 9.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.vhcid_item_quantity, 1);
		sViewsWithIds.put(R.id.vhcid_item_name, 2);
		sViewsWithIds.put(R.id.vhcid_line_items, 3);
		sViewsWithIds.put(R.id.vhcid_item_instructions, 4);
		sViewsWithIds.put(R.id.vhcid_item_price, 5);
		sViewsWithIds.put(R.id.vhcid_discount, 6);
		sViewsWithIds.put(R.id.vhcid_offer_tag, 7);
		sViewsWithIds.put(R.id.vhcid_discount_layout, 8);
	}
	// views
	@NonNull
	private final ConstraintLayout rootView;

	public ViewCartItemDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ViewCartItemDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order: the first, vhcidDiscount,
		// reads slot 6, and the Group comes from slot 8.
		super(bindingComponent, root, 0
			, (TextView) bindings[6]
			, (Group) bindings[8]
			, (TextView) bindings[4]
			, (TextView) bindings[2]
			, (TextView) bindings[5]
			, (TextView) bindings[1]
			, (TextView) bindings[3]
			, (AppCompatImageView) bindings[7]
			);
		this.rootView = (ConstraintLayout) bindings[0];
		// Clears the root's plain tag before setRootTag stores this binding on it.
		this.rootView.setTag(null);
		setRootTag(root);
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
		// Nothing is stored, and true is returned for any id.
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
			// Nothing else runs after the flag is cleared, so this call only ends the pending
			// state.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
