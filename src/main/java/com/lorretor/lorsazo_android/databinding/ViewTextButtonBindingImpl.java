/*
 * Applies the name and click variables to the text-button views, tracking which ones changed with
 * bits in mDirtyFlags: 1 for name, 2 for click and 4 for a full invalidation. Each setter stores
 * its value, sets its bit, notifies observers and requests a rebind. executeBindings later takes a
 * snapshot of the bits, clears them under the lock and updates only the views whose bits are set.
 * The constructor requires a binding component, wires the mapped views and calls invalidateAll, so
 * the first pass applies both variables.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.functions.Consumer;

public class ViewTextButtonBindingImpl extends ViewTextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the chevron is found by id; slots 1 and 2 come from binding tags in the layout.
        sViewsWithIds.put(R.id.chevron, 3);
    }

    /**
     * Receives the click listener; it has no public field, so it is kept here.
     */
    private final View mboundView2;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewTextButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen inside the lock, so a setter that runs during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String name = this.mName;
        final Consumer click = this.mClick;
        // Mask 6 means click or a full invalidation. After setClick the flags are 2, and 2 & 6 =
        // 2, so the listener is rebound; after setName alone, 1 & 6 = 0, so this step is skipped.
        if ((dirtyFlags & 6L) != 0) {
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.mboundView2, click);
        }
        // Mask 5 means name or a full invalidation. The flags of 4 from invalidateAll give 4 & 5 =
        // 4, so the title is set even while name is still null.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.title, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough to pass both masks in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setClick(@Nullable Consumer Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 2L;

        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 1L;

        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // These are the same ids the setters pass to notifyPropertyChanged; any other id returns
        // false without casting the object.
        if (14 == variableId) {
            setName((String) object);
        } else if (3 == variableId) {
            setClick((io.reactivex.functions.Consumer) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ViewTextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[1]);
        // executeBindings calls mBindingComponent.getViewBindingAdapter(), so a component must be
        // supplied before any binding runs.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the view that receives the click listener; its tag is cleared like the others
        // once mapping is done.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
