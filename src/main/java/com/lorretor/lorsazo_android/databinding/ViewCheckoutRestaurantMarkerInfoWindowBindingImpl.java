/*
 * Binds two nullable strings, a detail and a restaurant name, onto the two text views of a map
 * marker info window. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the lock, then updates only the
 * text views whose bit, or the invalidate-all bit 0x4, was set. The flag word is shared between
 * the setters and the binding pass, so every read or write of it is synchronized.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewCheckoutRestaurantMarkerInfoWindowBindingImpl extends ViewCheckoutRestaurantMarkerInfoWindowBinding  {

    /**
     * There are no included layouts, so the include table handed to mapBindings is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views have ids but no expressions, so they are found by id and put in slots 3
        // and 4 of the bindings array; slots 1 and 2 hold the bound text views and slot 0 the
        // root.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.imageViewRestaurantIcon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewCheckoutRestaurantMarkerInfoWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCheckoutRestaurantMarkerInfoWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.textViewDetail.setTag(null);
        this.textViewRestaurantName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag lets bind() find this binding from the root view later, and invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the invalidate-all bit 0x4 is left, and
                // executeBindings treats that bit as dirty for both text views.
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
        // Ids 4 and 21 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the value was not taken, and a non-String value throws
        // ClassCastException in the cast.
        if (4 == variableId) {
            setDetail((String) variable);
        }
        else if (21 == variableId) {
            setRestaurantName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detail = mDetail;
        java.lang.String restaurantName = mRestaurantName;

        // Mask 0x5 means detail or invalidate-all. Example: after setDetail alone dirtyFlags is
        // 0x1, so 0x1 & 0x5 is nonzero and the detail text is set, while 0x1 & 0x6 is zero and the
        // name text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textViewDetail, detail);
        }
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
