/*
 * Concrete binding that copies a RestaurantDetailRow.MenuItemRow onto the menu item's views.
 * setStub stores the row, sets dirty bit 0x1, notifies property listeners and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and clears them
 * under the lock. When either bit is set, it reads every row value and pushes them all to the
 * views. Text, colors and the description and popular views go through binding adapters, while the
 * price, the sold-out label and the secondary image get View.VISIBLE or View.GONE directly.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.views.ProportionalImageView;

public class ViewRestarauntMenuItemBindingImpl extends ViewRestarauntMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 15 come from view ids. Slots 0 to 7 hold the root and the views that
     * executeBindings updates, and mapBindings fills them from the views' tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.offerIcon, 8);
        sViewsWithIds.put(R.id.offerText, 9);
        sViewsWithIds.put(R.id.offerTag, 10);
        sViewsWithIds.put(R.id.guidelineLeft, 11);
        sViewsWithIds.put(R.id.guidelineRight, 12);
        sViewsWithIds.put(R.id.guidelineTop, 13);
        sViewsWithIds.put(R.id.guidelineBottom, 14);
        sViewsWithIds.put(R.id.price_or_status_end_barrier, 15);
    }

    public ViewRestarauntMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 7 found by tag and 8 to 15 found through the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewRestarauntMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (ProportionalImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the tags mapBindings used to find these views, now that each one is held in a
        // field.
        this.description.setTag(null);
        this.menuItemContainer.setTag(null);
        this.name.setTag(null);
        this.popularIcon.setTag(null);
        this.popularLabel.setTag(null);
        this.price.setTag(null);
        this.secondaryImage.setTag(null);
        this.soldOut.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings writes every view, even before any row is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone forces a full rebind, because
                // executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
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
        // 26 is the same id that setStub passes to notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false.
        if (26 == variableId) {
            setStub((RestaurantDetailRow.MenuItemRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStub(@Nullable RestaurantDetailRow.MenuItemRow Stub) {
        this.mStub = Stub;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the stub property changed, before scheduling the
        // view update.
        notifyPropertyChanged(26);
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
            // Copies and clears the flags inside the lock, then updates the views outside it; a
            // setStub that arrives during the update sets a new bit and requests another rebind,
            // so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stubDescription = null;
        int stubSecondaryImageVisibilityViewVISIBLEViewGONE = 0;
        String stubPrice = null;
        int stubSoldOutViewVISIBLEViewGONE = 0;
        int stubDescriptionColor = 0;
        int stubPriceVisibility = 0;
        boolean stubDescriptionVisibility = false;
        // Reads mStub once, so every view in this pass reflects the same row.
        RestaurantDetailRow.MenuItemRow stub = mStub;
        int stubDescriptionMaxLines = 0;
        String stubName = null;
        boolean stubIsPopular = false;
        int stubNameColor = 0;

        // Nonzero when a row was set (0x1) or everything was invalidated (0x2).
        long stubFlags = dirtyFlags & 0x3L;
        if (stubFlags != 0) {
            boolean stubIsSecondaryImageVisible = false;
            boolean stubIsSoldOut = false;
            // With a null row every local keeps its default: null texts, zero colors and max
            // lines, and false for the description, popular, sold-out and secondary-image flags.
            if (stub != null) {
                // read stub.description
                stubDescription = stub.getDescription();
                // read stub.isSecondaryImageVisible
                stubIsSecondaryImageVisible = stub.isSecondaryImageVisible();
                // read stub.price
                stubPrice = stub.getPrice();
                // read stub.isSoldOut
                stubIsSoldOut = stub.isSoldOut();
                // read stub.descriptionColor
                stubDescriptionColor = stub.getDescriptionColor();
                // read stub.isPopular
                stubIsPopular = stub.isPopular();
                // read stub.descriptionVisibility
                stubDescriptionVisibility = stub.getDescriptionVisibility();
                // read stub.descriptionMaxLines
                stubDescriptionMaxLines = stub.getDescriptionMaxLines();
                // read stub.name
                stubName = stub.getName();
                // read stub.nameColor
                stubNameColor = stub.getNameColor();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stubIsSecondaryImageVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stubIsSoldOut) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read stub.isSecondaryImageVisible ? View.VISIBLE : View.GONE
            stubSecondaryImageVisibilityViewVISIBLEViewGONE = ((stubIsSecondaryImageVisible) ? (0) : (8));
            // read stub.isSoldOut ? View.VISIBLE : View.GONE
            stubSoldOutViewVISIBLEViewGONE = ((stubIsSoldOut) ? (0) : (8));
            // read stub.isSoldOut ? View.GONE : View.VISIBLE
            stubPriceVisibility = ((stubIsSoldOut) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.description.setMaxLines(stubDescriptionMaxLines);
            TextViewBindingAdapter.setText(this.description, stubDescription);
            ViewBindingAdapterStatic.setTextColor(this.description, stubDescriptionColor);
            ViewBindingAdapterStatic.setVisibility(this.description, stubDescriptionVisibility, false);
            TextViewBindingAdapter.setText(this.name, stubName);
            ViewBindingAdapterStatic.setTextColor(this.name, stubNameColor);
            // The icon and the label read the same flag, so they always appear or hide together.
            ViewBindingAdapterStatic.setVisibility(this.popularIcon, stubIsPopular, false);
            ViewBindingAdapterStatic.setVisibility(this.popularLabel, stubIsPopular, false);
            TextViewBindingAdapter.setText(this.price, stubPrice);
            // Set directly rather than through the adapter, using the 0 or 8 value computed from
            // isSoldOut.
            this.price.setVisibility(stubPriceVisibility);
            this.secondaryImage.setVisibility(stubSecondaryImageVisibilityViewVISIBLEViewGONE);
            this.soldOut.setVisibility(stubSoldOutViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stub
        flag 1 (0x2L): null
        flag 2 (0x4L): stub.isSoldOut false
        flag 3 (0x8L): stub.isSoldOut true
        flag 4 (0x10L): stub.isSecondaryImageVisible false
        flag 5 (0x20L): stub.isSecondaryImageVisible true
        flag 6 (0x40L): stub.isSoldOut false
        flag 7 (0x80L): stub.isSoldOut true
    flag mapping end*/
}
