/*
 * Concrete binding for the primary menu-item row. The constructor locates fifteen views, and
 * executeBindings copies the row's name, price and description, their colours, the line limit and
 * the visibilities from a MenuItemRow onto them. A bit set tracks pending work: setStub sets 0x1,
 * invalidateAll resets it to 0x2, and requestRebind schedules executeBindings. executeBindings
 * snapshots and clears the bits under the object lock and rebinds every written view when either
 * bit is set. A sold-out row hides the price and shows the soldOut label; any other row does the
 * reverse.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow;

import com.lorretor.lorsazo_android.R;

public class ViewRestarauntMenuItemPrimaryBindingImpl extends ViewRestarauntMenuItemPrimaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 14 of the bindings array. Slots 0 to 4 hold the views this
        // binding writes, which the library finds through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.primary_image, 5);
        sViewsWithIds.put(R.id.offerIcon, 6);
        sViewsWithIds.put(R.id.offerText, 7);
        sViewsWithIds.put(R.id.offerTag, 8);
        sViewsWithIds.put(R.id.guidelineLeft, 9);
        sViewsWithIds.put(R.id.guidelineRight, 10);
        sViewsWithIds.put(R.id.guidelineTop, 11);
        sViewsWithIds.put(R.id.guidelineBottom, 12);
        sViewsWithIds.put(R.id.barrier_name_top, 13);
        sViewsWithIds.put(R.id.barrier_desc_top, 14);
    }

    public ViewRestarauntMenuItemPrimaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one per view, before delegating to the private constructor that
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewRestarauntMenuItemPrimaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered. Each cast takes one
        // slot: for example, bindings[14] is barrier_desc_top in the id map and is passed first as
        // barrierDescTop.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.lorretor.lorsazo_android.views.ProportionalImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these five written views.
        this.description.setTag(null);
        this.menuItemContainer.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.soldOut.setTag(null);
        // Links root to this binding so the library can look the binding up from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even if setStub is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the invalidate-all bit 0x2 alone already makes
                // executeBindings rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 routes to setStub and is the same id that setStub reports through
        // notifyPropertyChanged. Any other id returns false, so the caller knows this layout has
        // no such variable.
        if (26 == variableId) {
            setStub((RestaurantDetailRow.MenuItemRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStub(@Nullable RestaurantDetailRow.MenuItemRow Stub) {
        // The bit is set after the field is written, so a pass that clears the bit reads the new
        // row; if a pass has already started, the bit stays set and a later pass picks up the row.
        this.mStub = Stub;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that the stub changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setStub arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stubPrice = null;
        int stubDescriptionColor = 0;
        boolean stubDescriptionVisibility = false;
        int viewVisibilityStubSoldOutPriceVisbiltyViewGONEViewVISIBLE = 0;
        int stubNameColor = 0;
        int stubDescriptionMaxLines = 0;
        int stubSoldOutVisibility = 0;
        int viewVisibilityStubSoldOutSoldOutVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String stubName = null;
        int stubSoldOutPriceVisbility = 0;
        java.lang.String stubDescription = null;
        boolean stubSoldOut = false;
        // The field is read once, so the whole pass uses one row even if setStub replaces it
        // midway.
        RestaurantDetailRow.MenuItemRow stub = mStub;

        // True if the row changed (0x1) or everything was invalidated (0x2). For example, after
        // setStub the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null row the locals keep their defaults: null strings, zero colours and
                // max lines, a description visibility of false, and soldOut false.
                if (stub != null) {
                    // read stub.price
                    stubPrice = stub.getPrice();
                    // read stub.descriptionColor
                    stubDescriptionColor = stub.getDescriptionColor();
                    // read stub.descriptionVisibility
                    stubDescriptionVisibility = stub.getDescriptionVisibility();
                    // read stub.nameColor
                    stubNameColor = stub.getNameColor();
                    // read stub.name
                    stubName = stub.getName();
                    // read stub.descriptionMaxLines
                    stubDescriptionMaxLines = stub.getDescriptionMaxLines();
                    // read stub.description
                    stubDescription = stub.getDescription();
                    // read stub.soldOut
                    stubSoldOut = stub.isSoldOut();
                }
            // Records the chosen branch in the local flags, following the mapping below: 0x8 and
            // 0x20 when sold out, 0x4 and 0x10 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(stubSoldOut) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read stubSoldOut ? 8 : 0
                stubSoldOutPriceVisbility = ((stubSoldOut) ? (8) : (0));
                // 8 is View.GONE and 0 is View.VISIBLE, so a sold-out row hides the price, and the
                // soldOut label gets the opposite value.
                viewVisibilityStubSoldOutPriceVisbiltyViewGONEViewVISIBLE = stubSoldOutPriceVisbility;
                // read stubSoldOut ? 0 : 8
                stubSoldOutVisibility = ((stubSoldOut) ? (0) : (8));
                viewVisibilityStubSoldOutSoldOutVisibilityViewGONEViewVISIBLE = stubSoldOutVisibility;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.description.setMaxLines(stubDescriptionMaxLines);
            TextViewBindingAdapter.setText(this.description, stubDescription);
            // Colours and the description visibility go through the app's static adapter class, so
            // these calls need no binding component instance. setVisibility also receives false as
            // its third argument.
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.description, stubDescriptionColor);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.description, stubDescriptionVisibility, false);
            TextViewBindingAdapter.setText(this.name, stubName);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.name, stubNameColor);
            TextViewBindingAdapter.setText(this.price, stubPrice);
            // For a sold-out row, price gets 8 and soldOut gets 0, so only the label shows; for a
            // null row the price shows and the label is gone.
            this.price.setVisibility(viewVisibilityStubSoldOutPriceVisbiltyViewGONEViewVISIBLE);
            this.soldOut.setVisibility(viewVisibilityStubSoldOutSoldOutVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stub
        flag 1 (0x2L): null
        flag 2 (0x4L): stub.soldOut ? View.GONE : View.VISIBLE
        flag 3 (0x8L): stub.soldOut ? View.VISIBLE : View.GONE
        flag 4 (0x10L): stub.soldOut ? View.GONE : View.VISIBLE
        flag 5 (0x20L): stub.soldOut ? View.VISIBLE : View.GONE
    flag mapping end*/
}
