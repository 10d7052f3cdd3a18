/*
 * Drives the visibility of an order tracker tile's cancel button, left and right chevrons and time
 * view from a TilesStub item held in mItem. Callers pass the item through setItem, or through
 * setVariable with id 11. Either way a bit is set in mDirtyFlags and the framework is asked to
 * rebind. executeBindings later takes and clears those bits under the object's lock, reads the
 * item's three flags and its time option, maps them to View constants and applies them. The card,
 * message and page indicator views are only exposed as fields and are never updated here.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import arrow.core.Option;

import ca.lorsazo.customer.features.order.ui.tracker.TilesStub;

import com.lorretor.lorsazo_android.R;

public class ViewOrderTrackerTileBindingImpl extends ViewOrderTrackerTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the message and page indicator ids in slots 5 and 6 of the seven-slot array built by
     * mapBindings; the card, chevrons, time view and button fill the other slots and have their
     * tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.page_indicator, 6);
    }

    public ViewOrderTrackerTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order: slot 3 is the cancel button, 0 the
     * card, 1 and 4 the chevrons, 5 the message, 6 the page indicator and 2 the time view.
     */
    private ViewOrderTrackerTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelOrder.setTag(null);
        this.cardView.setTag(null);
        this.chevronLeft.setTag(null);
        this.chevronRight.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Starting dirty means the first executeBindings applies the visibilities even if setItem
        // is never called; with no item, every control starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit. It replaces the flags rather than being ORed
                // in, which drops any pending item bit, but the 0x3 mask in executeBindings treats
                // either bit the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is recognised and routed to setItem; any other id changes nothing
        // and returns false.
        if (11 == variableId) {
            setItem((TilesStub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TilesStub Item) {
        // The item is stored before the dirty bit is raised, so the rebind that follows reads the
        // new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for id 11, then schedules a rebind instead of updating the views
        // immediately.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and field changes never
        // cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once gives this pass one consistent item.
        TilesStub item = mItem;
        int itemCancelButtonVisibilityVisibleGone = 0;
        int itemLeftArrowVisibilityVisibleInvisible = 0;
        int itemRightArrowVisibilityVisibleInvisible = 0;
        java.lang.Boolean itemLeftArrowVisible = false;
        Option<?> itemTimeText = null;
        java.lang.Boolean itemCancelButtonVisible = false;
        int itemTimeTextIsDefinedVisibleGone = 0;
        java.lang.Boolean itemRightArrowVisible = false;
        boolean itemTimeTextIsDefined = false;

        // Either the item bit 0x1 or the invalidate bit 0x2 forces all four visibilities to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the Boolean defaults stay false and itemTimeText stays null.
                // The cancel button and time view then become GONE and both chevrons INVISIBLE.
                if (item != null) {
                    // read item.leftArrowVisible
                    itemLeftArrowVisible = item.getLeftArrowVisible();
                    // read item.cancelButtonVisible
                    itemCancelButtonVisible = item.getCancelButtonVisible();
                    // read item.rightArrowVisible
                    itemRightArrowVisible = item.getRightArrowVisible();
                    // read item.timeText
                    itemTimeText = item.getTimeText();
                }


                // read item.leftArrowVisible ? View.VISIBLE : View.INVISIBLE
                itemLeftArrowVisibilityVisibleInvisible = ((itemLeftArrowVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read item.cancelButtonVisible ? View.VISIBLE : View.GONE
                itemCancelButtonVisibilityVisibleGone = ((itemCancelButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.rightArrowVisible ? View.VISIBLE : View.INVISIBLE
                itemRightArrowVisibilityVisibleInvisible = ((itemRightArrowVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // An absent time option is treated like an undefined one: isDefined stays false and
            // the time view is GONE. Only a defined option makes it VISIBLE, and the option's
            // contents are never written to the view.
            if(itemTimeText != null) {
                // read item.timeText.isDefined()
                itemTimeTextIsDefined = itemTimeText.isDefined();
            }
            // read item.timeText.isDefined() ? View.VISIBLE : View.GONE
            itemTimeTextIsDefinedVisibleGone = ((itemTimeTextIsDefined) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only here, after every value is computed, and only when one of the two
        // dirty bits was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // Chevrons use INVISIBLE and keep their layout space, while the button and time view
            // use GONE and collapse. For example, leftArrowVisible true and rightArrowVisible
            // false give VISIBLE on the left and INVISIBLE on the right.
            this.cancelOrder.setVisibility(itemCancelButtonVisibilityVisibleGone);
            this.chevronLeft.setVisibility(itemLeftArrowVisibilityVisibleInvisible);
            this.chevronRight.setVisibility(itemRightArrowVisibilityVisibleInvisible);
            this.time.setVisibility(itemTimeTextIsDefinedVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
