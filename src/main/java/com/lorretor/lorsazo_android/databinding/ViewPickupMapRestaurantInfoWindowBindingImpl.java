/*
 * Concrete binding for the info window. A static table maps view ids to slots in the array that
 * mapBindings fills from the view tree, and the constructor passes those slots to the parent as
 * typed views. The two bound strings, detail and restaurant name, each own one bit in mDirtyFlags,
 * and a third bit marks a full refresh. A setter stores the value, sets its bit, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the flags under the
 * instance lock and writes only the text views whose bits are set.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ViewPickupMapRestaurantInfoWindowBindingImpl extends ViewPickupMapRestaurantInfoWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 are not listed: they are the root and the two text views with bound
        // expressions, which mapBindings finds by their tags, and the constructor clears those
        // tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.imageViewRestaurantIcon, 4);
        sViewsWithIds.put(R.id.offerBackground, 5);
        sViewsWithIds.put(R.id.offerIcon, 6);
        sViewsWithIds.put(R.id.skipRatingIcon, 7);
        sViewsWithIds.put(R.id.skipRating, 8);
        sViewsWithIds.put(R.id.newTextView, 9);
        sViewsWithIds.put(R.id.ratingDivider, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.viewDot, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPickupMapRestaurantInfoWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, 0 to 12, matching the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewPickupMapRestaurantInfoWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            );
        // The root ConstraintLayout is kept privately because the parent has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDetail.setTag(null);
        this.textViewRestaurantName.setTag(null);
        // The lookup tags are removed first; setRootTag then marks the root as belonging to this
        // binding.
        setRootTag(root);
        // Forces the first executeBindings to write both text views even if neither setter has
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests the masks 0x5 and 0x6, so 0x4
                // alone matches both and both texts are written.
                mDirtyFlags = 0x4L;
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
        // An unknown id leaves the binding unchanged and returns false; a non-String value for a
        // known id throws ClassCastException at the cast.
        if (4 == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setRestaurantName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 selects only the detail text; for example, setDetail followed by
            // executeBindings gives 0x1 & 0x5 != 0 but 0x1 & 0x6 == 0, so the name view is
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled; the text view itself is not
        // updated during this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setRestaurantName(@Nullable String RestaurantName) {
        this.mRestaurantName = RestaurantName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing routes through
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter running meanwhile sets a bit
        // that the next pass will see, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a value stored after this read sets a
        // new bit and causes another pass.
        java.lang.String Detail = mDetail;
        java.lang.String restaurantName = mRestaurantName;
        // The detail text is written when its own bit 0x1 or the full-refresh bit 0x4 is set; a
        // null value is passed through to setText.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textViewDetail, Detail);
        }
        // The name uses bit 0x2 plus 0x4, independently of the detail bit.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textViewRestaurantName, restaurantName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): restaurantName
        flag 2 (0x4L): null
    flag mapping end*/
}
