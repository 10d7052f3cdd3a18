/*
 * Binds a chat error screen's views to a ChatErrorViewModel: the view model's chat error message
 * Observable goes through a TextViewBindingAdapter to the message text view, and setMovementMethod
 * is applied to that view on a full rebind. setVm and invalidateAll only record dirty bits under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits and
 * does only the work they select: bit 0x1 tracks the vm, bit 0x2 a full rebind.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;

public class FragmentChatErrorBindingImpl extends FragmentChatErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots of the bindings array that mapBindings fills. Slots 0 and 1, the
        // root layout and the message view, have no entry here; they are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.alert_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineRight, 6);
        sViewsWithIds.put(R.id.guidelineBottom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChatErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 to 7, which covers index 7, the highest
        // one used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChatErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // executeBindings reaches both adapter calls through mBindingComponent, so this check that
        // a TextViewBindingAdapter is present runs at construction.
        ensureBindingComponentIsNotNull(TextViewBindingAdapter.class);
        this.message.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies both the message text and the
        // movement method.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so it drops any pending 0x1 bit. Nothing is lost,
                // because 0x2 alone still passes the 0x3 test that rebinds the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the variable id for vm. Any other id leaves the binding unchanged and returns
        // false.
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.chat.ui.error.ChatErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.chat.ui.error.ChatErrorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step. A setVm that arrives during the bind
            // then raises fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ca.lorsazo.customer.features.chat.ui.error.ChatErrorViewModel vm = mVm;
        Observable vmChatErrorMessage = null;

        // Example: after setVm alone, dirtyFlags is 0x1, so the text is rebound, but 0x1 & 0x2 is
        // 0 and the movement method is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm the Observable stays null, and null is what setTextPart receives.
                if (vm != null) {
                    // read vm.chatErrorMessage
                    vmChatErrorMessage = vm.getChatErrorMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getTextViewBindingAdapter().setTextPart(this.message, vmChatErrorMessage);
        }
        // Runs only on a full rebind, because its argument does not depend on vm.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBindingComponent.getTextViewBindingAdapter().setMovementMethod(this.message, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
