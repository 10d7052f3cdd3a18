/*
 * Wires a search empty-state layout to four reactive inputs: a click Consumer for the go-back
 * button, String Observables for the message and its highlight, and a Boolean Observable for the
 * container's visibility. Each setter stores its value, ORs one bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and calls only the
 * adapters whose mask overlaps them. Every adapter is fetched from mBindingComponent, so an
 * instance must be built with a component that provides them.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class ViewEmptyItemSearchBindingImpl extends ViewEmptyItemSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has an id but no binding expression, so it is found by id and placed in
        // slot 3 of the four-slot bindings array.
        sViewsWithIds.put(R.id.image, 3);
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // marks its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.functions.Consumer goBackClick = mGoBackClick;
        io.reactivex.Observable<java.lang.String> highlight = mHighlight;
        io.reactivex.Observable<java.lang.String> message = mMessage;
        io.reactivex.Observable<java.lang.Boolean> visibility = mVisibility;

        // Example: after only setMessage, flags are 0x4; 0x4 & 0x18 and 0x4 & 0x11 are zero but
        // 0x4 & 0x16 is not, so only the text is rebound.
        if ((dirtyFlags & 0x18L) != 0) {
            mBindingComponent.getViewBindingAdapter().setVisibility(this.emptyItemSerchContainer, visibility, false);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            mBindingComponent.getViewBindingAdapter().setClickListener(this.goBack, goBackClick);
        }
        // Message and highlight feed one call, so a change to either (0x4 or 0x2) rebinds the text
        // with both current values.
        if ((dirtyFlags & 0x16L) != 0) {
            mBindingComponent.getTextViewBindingAdapter().setText(this.textViewNoResults, message, highlight);
        }
    }
    // one bit per variable; 0x10 forces a full rebind
    private  long mDirtyFlags = -1L;

    public ViewEmptyItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEmptyItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Fails at construction if no binding component was given, since every adapter call in
        // executeBindings goes through mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        this.emptyItemSerchContainer.setTag(null);
        this.goBack.setTag(null);
        this.textViewNoResults.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Ids match the values the setters send to notifyPropertyChanged; an unknown id returns false,
     * and a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setGoBackClick((io.reactivex.functions.Consumer) variable);
            }
            else if (6 == variableId) {
                setHighlight((io.reactivex.Observable<java.lang.String>) variable);
            }
            else if (13 == variableId) {
                setMessage((io.reactivex.Observable<java.lang.String>) variable);
            }
            else if (33 == variableId) {
                setVisibility((io.reactivex.Observable<java.lang.Boolean>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGoBackClick(@Nullable io.reactivex.functions.Consumer GoBackClick) {
        this.mGoBackClick = GoBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHighlight(@Nullable io.reactivex.Observable<java.lang.String> Highlight) {
        this.mHighlight = Highlight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable io.reactivex.Observable<java.lang.String> Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable io.reactivex.Observable<java.lang.Boolean> Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; new values arrive only
        // through the setters.
        return false;
    }
}
