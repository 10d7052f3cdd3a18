/*
 * Binds one menu item row to a search menu item layout. setStub stores the row and sets a dirty
 * bit; executeBindings later reads the row's getters and pushes text, colours, max lines and
 * visibilities onto the views. The constructor maps the inflated hierarchy into an 11-slot array,
 * hands the typed views to the superclass, clears their tags and calls invalidateAll, so the first
 * pass runs even before a row is set. mDirtyFlags is the shared state: setStub and invalidateAll
 * set bits under the object lock, hasPendingBindings reads them, and executeBindings takes and
 * clears them at once before touching any view.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewItemSearchMenuBindingImpl extends ViewItemSearchMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no expressions to their slots in the bindings array. Slots 0
     * to 5 hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
        sViewsWithIds.put(R.id.guidelineTop, 9);
        sViewsWithIds.put(R.id.guidelineBottom, 10);
    }

    public ViewItemSearchMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the length of the bindings array, one slot for each index from 0 to 10 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewItemSearchMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false. Arguments follow the superclass parameter order, not slot order: for example
        // bindings[4], the description, goes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.lorretor.lorsazo_android.views.ProportionalImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that located these views during mapping, so they are not left on the
        // views.
        this.description.setTag(null);
        this.menuItemContainer.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.secondaryImage.setTag(null);
        this.soldOut.setTag(null);
        // Ties this binding to the root view so a later lookup on that view returns this object.
        setRootTag(root);
        // With no row yet, the first pass applies the null defaults: empty text, colour 0, price
        // visible, sold-out label and secondary image GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x3, so this bit and the stub bit 0x1 each force the
                // full update. Assigning rather than OR-ing loses nothing, since 0x3 covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set by a concurrent setStub is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the same id setStub passes to notifyPropertyChanged. Any other id returns false,
        // telling the caller it was not handled.
        if (26 == variableId) {
            setStub((ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow.MenuItemRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStub(ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow.MenuItemRow Stub) {
        // The reference is stored before the bit is set, so the pass that the bit triggers reads
        // the new row.
        this.mStub = Stub;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first; requestRebind then schedules executeBindings rather than
        // running it here.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setStub arriving during the view updates
        // sets fresh bits and schedules another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stubPrice = null;
        int stubDescriptionColor = 0;
        boolean stubSecondaryImageVisible = false;
        boolean stubDescriptionVisibility = false;
        int stubNameColor = 0;
        java.lang.String stubName = null;
        int stubDescriptionMaxLines = 0;
        java.lang.String stubDescription = null;
        boolean stubIsSoldOut = false;
        int stubSecondaryImageVisibility = 0;
        int stubSoldOutPriceVisible = 0;
        int stubSoldOutVisible = 0;
        // Read once into a local so the whole pass uses one row even if mStub is replaced
        // meanwhile.
        ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow.MenuItemRow stub = mStub;

        if ((dirtyFlags & 0x3L) != 0) {

                if (stub != null) {
                    // read stub.price
                    stubPrice = stub.getPrice();
                    // read stub.descriptionColor
                    stubDescriptionColor = stub.getDescriptionColor();
                    // read stub.descriptionVisibility
                    stubDescriptionVisibility = stub.getDescriptionVisibility();
                    // read stub.secondaryImageVisible
                    stubSecondaryImageVisible = stub.isSecondaryImageVisible();
                    // read stub.nameColor
                    stubNameColor = stub.getNameColor();
                    // read stub.name
                    stubName = stub.getName();
                    // read stub.descriptionMaxLines
                    stubDescriptionMaxLines = stub.getDescriptionMaxLines();
                    // read stub.description
                    stubDescription = stub.getDescription();
                    // read stub.isSoldOut
                    stubIsSoldOut = stub.isSoldOut();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stubSecondaryImageVisible) {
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
            // For example, secondaryImageVisible false gives GONE, so the hidden image takes no
            // space in the layout.
            stubSecondaryImageVisibility = stubSecondaryImageVisible ? View.VISIBLE : View.GONE;
            // the sold-out label replaces the price
            stubSoldOutVisible = stubIsSoldOut ? View.VISIBLE : View.GONE;
            // The two values are always opposite. isSoldOut true gives price GONE and label
            // VISIBLE; false gives price VISIBLE and label GONE.
            stubSoldOutPriceVisible = stubIsSoldOut ? View.GONE : View.VISIBLE;
        }

        // Every view is updated together whenever either dirty bit was set; there is no per-field
        // update.
        if ((dirtyFlags & 0x3L) != 0) {

            this.description.setMaxLines(stubDescriptionMaxLines);
            TextViewBindingAdapter.setText(this.description, stubDescription);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.description, stubDescriptionColor);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.description, stubDescriptionVisibility, false);
            TextViewBindingAdapter.setText(this.name, stubName);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setTextColor(this.name, stubNameColor);
            TextViewBindingAdapter.setText(this.price, stubPrice);
            this.price.setVisibility(stubSoldOutPriceVisible);
            this.secondaryImage.setVisibility(stubSecondaryImageVisibility);
            this.soldOut.setVisibility(stubSoldOutVisible);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
