/*
 * Snackbar binding with no variables or expressions: it wires the flag and message views and keeps
 * only a dirty flag. Creation gathers the views into a three-slot array, gives slots 2 and 1 to
 * the parent as flag and message, and keeps slot 0 as the CardView root. It then requests a first
 * rebind, and executeBindings only clears the flag.
 */
package ca.lorsazo.customer.core_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.core_android.R;

public class ViewSnackbarBindingImpl extends ViewSnackbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CardView mboundView0;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // These slot numbers fix the array positions read in the constructor; slot 0 is left for
        // the root.
        viewsWithIds.put(R.id.snackbar_message, 1);
        sViewsWithIds.put(R.id.snackbar_flag, 2);
    }

    public ViewSnackbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSnackbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 sets every bit; invalidateAll below narrows it to 1, still nonzero, so
        // hasPendingBindings stays true until executeBindings runs.
        this.mDirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        // Clears the layout tag that mapBindings read from the root; setRootTag then stores this
        // binding on root so it can be found from the view.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
