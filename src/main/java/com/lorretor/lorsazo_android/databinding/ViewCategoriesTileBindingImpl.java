/*
 * Implements the category tile binding. It finds the icon background, the icon and the title in
 * the inflated layout. Whenever the bound item changes or the whole binding is marked dirty, it
 * writes the item's text into the title on the next binding pass. Dirty state lives in
 * mDirtyFlags, guarded by the object lock: bit 0x1 means the item changed and bit 0x2 means
 * everything must be rebound.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem;

import com.lorretor.lorsazo_android.R;

/**
 * The root is slot 0 and the three child views are found by id in slots 1 to 3. The title shows
 * viewItem.text; the adapter loads the icon itself.
 */
public class ViewCategoriesTileBindingImpl extends ViewCategoriesTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.categories_tile_icon_background, 1);
        sViewsWithIds.put(R.id.categories_tile_icon, 2);
        sViewsWithIds.put(R.id.categories_tile_title, 3);
    }

    public ViewCategoriesTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewCategoriesTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the parent's parameter order: icon from slot 2,
        // background from slot 1, title from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view field already set; it replaces the initial
        // all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 32 is BR.viewItem.
        if (32 == variableId) {
            setViewItem((CategoriesViewItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewItem(@Nullable CategoriesViewItem viewItem) {
        this.mViewItem = viewItem;
        synchronized(this) {
            // Bit 0x1 is set under the lock, so a change made while a pass is running is kept for
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits and is bound again later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoriesViewItem viewItem = mViewItem;
        // 0x3 covers both the item bit and the full-rebind bit; for example, flags of 0x2 from
        // invalidateAll still update the title. A null item sets the title text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.categoriesTileTitle, viewItem != null ? viewItem.getText() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
