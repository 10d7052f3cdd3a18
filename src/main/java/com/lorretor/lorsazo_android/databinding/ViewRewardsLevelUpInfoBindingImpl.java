/*
 * Binds three values onto an image view and two text views under a ConstraintLayout root: a list
 * of text parts, an icon drawable and a plain string. Each setter stores its value, sets one dirty
 * bit under the instance lock, announces the change and asks for a rebind. executeBindings later
 * takes and clears the bits and updates only the views whose bit, or the invalidate-all bit 0x8,
 * is set. The text-part view is filled through the supplied binding component, so a non-null
 * component is needed from construction on.
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapterStatic;
import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;

import java.util.List;

public class ViewRewardsLevelUpInfoBindingImpl extends ViewRewardsLevelUpInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRewardsLevelUpInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root, 1 the image view, 3 the text view and 2 the text-part
        // view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRewardsLevelUpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Checked here because executeBindings calls getTextViewBindingAdapter on
        // mBindingComponent whenever the text parts are rebound.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textViewParts.setTag(null);
        // Ties this binding to the root view. invalidateAll then sets 0x8 so the first pass writes
        // every view, replacing the all-ones initial flag value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since 0x8 already matches all three masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        if (47 == variableId) {
            setTextParts((List<ca.lorsazo.customer.core_android.extras.TextPart>) variable);
        }
        else if (15 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (46 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextParts(@Nullable List<ca.lorsazo.customer.core_android.extras.TextPart> TextParts) {
        this.mTextParts = TextParts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ca.lorsazo.customer.core_android.extras.TextPart> textParts = mTextParts;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String text = mText;

        // 0xa is icon (0x2) or invalidate-all (0x8). For example, after setIcon alone the flags
        // are 0x2, which passes here but fails 0xc and 0x9, leaving both text views untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapterStatic.setImageDrawable(this.imageView, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
            // the text view is only shown when a text is set
            ViewBindingAdapterStatic.setVisibility(this.textView, text != null, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            mBindingComponent.getTextViewBindingAdapter().setTextPart(this.textViewParts, textParts);
            ViewBindingAdapterStatic.setVisibility(this.textViewParts, textParts != null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textParts
        flag 1 (0x2L): icon
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
