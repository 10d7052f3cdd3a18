/*
 * Concrete splash binding that finds the animation and logo views by id in the inflated tree and
 * passes them to the parent. Its dirty-flag word only records a pending full refresh, because the
 * layout declares no variables. The constructor maps the views, clears the root's tag, then calls
 * invalidateAll so one rebind is queued; executeBindings only clears the flags.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorretor.lorsazo_android.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are slots in the array that mapBindings returns; slot 0 is the root
        // FrameLayout, so these ids take 1 and 2 and the array size passed below is 3.
        sViewsWithIds.put(R.id.animationImage, 1);
        sViewsWithIds.put(R.id.logoImage, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for everything; while it is set,
                // hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, yet every variable id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
