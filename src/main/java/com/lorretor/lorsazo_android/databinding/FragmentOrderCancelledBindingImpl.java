/*
 * Connects an OrderCancelledViewModel to the cancelled-order views. setVm stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later reads four RxJava values from the
 * model and hands them to adapters from the binding component. The constructor maps the inflated
 * hierarchy into an 8-slot array and marks everything dirty through invalidateAll. mDirtyFlags is
 * shared between the setters and the rebind pass, guarded by synchronized(this).
 */
package com.lorretor.lorsazo_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorretor.lorsazo_android.R;

public class FragmentOrderCancelledBindingImpl extends FragmentOrderCancelledBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 7. Slots 1 to 3 are the header image, message and
        // support button, which receive bound values and have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FragmentOrderCancelledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8: the root at slot 0 plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOrderCancelledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (com.lorretor.lorsazo_android.views.ForegroundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // executeBindings calls adapters on mBindingComponent, so a null component is rejected
        // here instead of failing at the first rebind.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.ImageViewBindingAdapter.class);
        this.headerImage.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.supportButton.setTag(null);
        setRootTag(root);
        // The first rebind pass writes all four bound values into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit. It passes the 0x3L mask in executeBindings just as
                // the vm bit does.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the variable id of vm
        if (34 == variableId) {
            // Any non-null variable of another type fails this cast.
            setVm((ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledViewModel Vm) {
        // The model is stored before the flag is set, so the next pass reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 34 are notified before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are tracked
        // and nothing triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock. A setVm that runs during the pass
            // sets its bit again and requests another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.functions.Consumer vmChatInButtonClickedCom = null;
        io.reactivex.Observable<java.lang.Integer> vmOverlayImage = null;
        // A local copy keeps a single model for the whole pass, even if setVm replaces mVm
        // meanwhile.
        ca.lorsazo.customer.features.order.ui.cancelled.OrderCancelledViewModel vm = mVm;
        io.reactivex.Observable<java.lang.String> vmMessageText = null;
        io.reactivex.Observable<java.lang.String> vmSupportButtonText = null;

        // 0x3L combines the vm bit and the refresh bit. For example, after setVm the flags are
        // 0x1, and 0x1 & 0x3 = 0x1, which is non-zero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four locals null, and the adapters below then receive
                // nulls.
                if (vm != null) {
                    // read vm.chatInButtonClicked
                    vmChatInButtonClickedCom = vm.getChatInButtonClicked();
                    // read vm.overlayImage
                    vmOverlayImage = vm.getOverlayImage();
                    // read vm.messageText
                    vmMessageText = vm.getMessageText();
                    // read vm.supportButtonText
                    vmSupportButtonText = vm.getSupportButtonText();
                }
        }
        // This uses the same mask as the read block, so the adapters are called only in passes
        // where the values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters receive Observables and a Consumer rather than resolved values: an
            // overlay image resource id, two strings and the support-button click handler.
            mBindingComponent.getImageViewBindingAdapter().setOverlayColor(this.headerImage, vmOverlayImage);
            mBindingComponent.getTextViewBindingAdapter().setText(this.message, vmMessageText);
            mBindingComponent.getTextViewBindingAdapter().setText(this.supportButton, vmSupportButtonText);
            mBindingComponent.getViewBindingAdapter().setClickListener(this.supportButton, vmChatInButtonClickedCom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
