/*
 * Connects the self-serve screen's layout to a SelfServeViewModel. The constructor maps 13 view
 * slots, six of which are included text-button bindings, and marks everything dirty. setVm and the
 * child change callbacks record work as bits in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits, pushes the view model's visibility stream, build-info text and
 * six click handlers to the views, sets the button labels from string resources, and runs each
 * child's own bindings. Bit 0x40 tracks the view model, 0x80 a full refresh, and 0x1 through 0x20
 * the six included bindings.
 */
package com.lorretor.lorsazo_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;
import ca.lorsazo.customer.features.selfserve.ui.SelfServeViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.lorretor.lorsazo_android.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FragmentSelfServeBindingImpl extends FragmentSelfServeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 13 to match the slot count given to mapBindings. The six includes are declared
        // under the view in slot 1, the ConstraintLayout, and they take slots 4 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        String[] layouts = new String[]{"view_text_button", "view_text_button", "view_text_button", "view_text_button", "view_text_button", "view_text_button"};
        int[] indexes = new int[]{4, 5, 6, 7, 8, 9};
        int[] layoutIds = new int[]{R.layout.view_text_button, R.layout.view_text_button, R.layout.view_text_button, R.layout.view_text_button, R.layout.view_text_button, R.layout.view_text_button};
        FragmentSelfServeBindingImpl.sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        // Views that have ids but no binding expression get fixed slots 10 to 12, so mapBindings
        // can place them in the array.
        sViewsWithIds = new SparseIntArray();
        FragmentSelfServeBindingImpl.sViewsWithIds.put(R.id.toolbar_layout, 10);
        FragmentSelfServeBindingImpl.sViewsWithIds.put(R.id.toolbar, 11);
        FragmentSelfServeBindingImpl.sViewsWithIds.put(R.id.select_issue_title, 12);
    }

    /**
     * The root and the inner container are kept only so their tags can be cleared; no expression
     * writes to them.
     */
    private final CoordinatorLayout mboundView0;
    private final ConstraintLayout mboundView1;
    /**
     * Bitmask of pending work, read and reset together under the instance lock by executeBindings.
     */
    private long mDirtyFlags;

    public FragmentSelfServeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 13 slots, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, FragmentSelfServeBindingImpl.sIncludes, FragmentSelfServeBindingImpl.sViewsWithIds));
    }

    private FragmentSelfServeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per included binding, matching ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6, (FrameLayout) bindings[2], (TextView) bindings[3], (ViewTextButtonBinding) bindings[5], (ViewTextButtonBinding) bindings[4], (ViewTextButtonBinding) bindings[9], (ViewTextButtonBinding) bindings[6], (TextView) bindings[12], (Toolbar) bindings[11], (AppBarLayout) bindings[10], (ViewTextButtonBinding) bindings[8], (ViewTextButtonBinding) bindings[7]);
        // -1 sets every bit so the binding is never seen as clean before invalidateAll narrows the
        // flags to 0x80.
        this.mDirtyFlags = -1;

        // executeBindings reads getViewBindingAdapter from mBindingComponent, so a component
        // without that adapter is rejected here at construction rather than at the first bind.
        super.ensureBindingComponentIsNotNull(ViewBindingAdapter.class);

        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.chatErrorContainer.setTag(null);
        this.faeBuildInfo.setTag(null);
        // Registers each included binding as a child of this one so it follows this binding's
        // lifecycle and rebind scheduling.
        super.setContainedBinding(this.incorrectItems);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        super.setContainedBinding(this.missingItems);
        super.setContainedBinding(this.needSomethingElse);
        super.setContainedBinding(this.poorlyPackaged);
        super.setContainedBinding(this.undeliveredOrder);
        super.setContainedBinding(this.wrongTemperature);
        super.setRootTag(root);
        // Schedules the first full bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x80 rather than OR-ing it in, but that is enough: the 0xc0 mask in
            // executeBindings includes 0x80, so one pass re-reads the view model and also reloads
            // the labels.
            this.mDirtyFlags = 128;
        }
        // The children are invalidated too, so their own bindings rerun when this binding forwards
        // to them.
        this.missingItems.invalidateAll();
        this.incorrectItems.invalidateAll();
        this.poorlyPackaged.invalidateAll();
        this.wrongTemperature.invalidateAll();
        this.undeliveredOrder.invalidateAll();
        this.needSomethingElse.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are checked under the lock first. The children are then
            // checked, because executeBindings also runs their pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.missingItems.hasPendingBindings()) {
            return true;
        }
        if (this.incorrectItems.hasPendingBindings()) {
            return true;
        }
        if (this.poorlyPackaged.hasPendingBindings()) {
            return true;
        }
        if (this.wrongTemperature.hasPendingBindings()) {
            return true;
        }
        if (this.undeliveredOrder.hasPendingBindings()) {
            return true;
        }
        if (this.needSomethingElse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the id of the "vm" variable
        if (34 == variableId) {
            this.setVm((SelfServeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(SelfServeViewModel Vm) {
        super.mVm = Vm;
        synchronized(this) {
            // 0x40 falls inside the 0xc0 mask, so the next pass re-reads every stream and handler
            // from the view model. It is outside 0x80, so the labels are not reloaded.
            this.mDirtyFlags |= 0x40;
        }
        // Tells listeners on this binding that property id 34 changed.
        super.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        this.missingItems.setLifecycleOwner(viewLifecycleOwner);
        this.incorrectItems.setLifecycleOwner(viewLifecycleOwner);
        this.poorlyPackaged.setLifecycleOwner(viewLifecycleOwner);
        this.wrongTemperature.setLifecycleOwner(viewLifecycleOwner);
        this.undeliveredOrder.setLifecycleOwner(viewLifecycleOwner);
        this.needSomethingElse.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which included binding reported a change; each case sets that
        // binding's own bit. Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return this.onChangeMissingItems((ViewTextButtonBinding) object, fieldId);
            case 1 :
                return this.onChangeUndeliveredOrder((ViewTextButtonBinding) object, fieldId);
            case 2 :
                return this.onChangePoorlyPackaged((ViewTextButtonBinding) object, fieldId);
            case 3 :
                return this.onChangeIncorrectItems((ViewTextButtonBinding) object, fieldId);
            case 4 :
                return this.onChangeNeedSomethingElse((ViewTextButtonBinding) object, fieldId);
            case 5 :
                return this.onChangeWrongTemperature((ViewTextButtonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts and sets bit 0x1. Other ids return false and set nothing. Bits 0x1 to
     * 0x20 are outside both masks tested in executeBindings, so they only schedule a pass in which
     * the children run.
     */
    private boolean onChangeMissingItems(ViewTextButtonBinding MissingItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as above, for the undelivered-order button, using bit 0x2.
     */
    private boolean onChangeUndeliveredOrder(ViewTextButtonBinding UndeliveredOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for the poorly-packaged button, using bit 0x4.
     */
    private boolean onChangePoorlyPackaged(ViewTextButtonBinding PoorlyPackaged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for the incorrect-items button, using bit 0x8.
     */
    private boolean onChangeIncorrectItems(ViewTextButtonBinding IncorrectItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for the need-something-else button, using bit 0x10.
     */
    private boolean onChangeNeedSomethingElse(ViewTextButtonBinding NeedSomethingElse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for the wrong-temperature button, using bit 0x20.
     */
    private boolean onChangeWrongTemperature(ViewTextButtonBinding WrongTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        Observable<Boolean> chatErrorVisibility;
        Observable<String> versionText;
        Consumer reportPoorlyPackagedItems;
        Consumer reportIncorrectItems;
        Consumer reportWrongTemperatureItems;
        Consumer reportOrderUndelivered;
        Consumer reportMissingItems;
        Consumer chatWithSupport;
        String missingItemsViewMissingItemsResources = null;
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change arriving during the pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelfServeViewModel vm = this.mVm;
        String incorrectItemsViewIncorrectItemsResources = null;
        String needSomethingElseViewNeedSomethingElseResources = null;
        // 0xc0 is 0x40 or 0x80, so this runs on a new view model or a full refresh. For example,
        // after only setVm the flags are 0x40, so this block runs and the label block is skipped.
        if ((dirtyFlags & 0xc0) != 0) {
            // A null view model leaves every value null; those nulls are still passed to the
            // adapters and to setClick below.
            if (vm != null) {
                chatErrorVisibility = vm.getChatErrorVisibility();
            } else {
                chatErrorVisibility = null;
            }
            if (vm != null) {
                versionText = vm.getVersionText();
            } else {
                versionText = null;
            }
            if (vm != null) {
                reportPoorlyPackagedItems = vm.getReportPoorlyPackagedItems();
            } else {
                reportPoorlyPackagedItems = null;
            }
            if (vm != null) {
                reportIncorrectItems = vm.getReportIncorrectItems();
            } else {
                reportIncorrectItems = null;
            }
            if (vm != null) {
                reportWrongTemperatureItems = vm.getReportWrongTemperatureItems();
            } else {
                reportWrongTemperatureItems = null;
            }
            if (vm != null) {
                reportOrderUndelivered = vm.getReportOrderUndelivered();
            } else {
                reportOrderUndelivered = null;
            }
            if (vm != null) {
                reportMissingItems = vm.getReportMissingItems();
            } else {
                reportMissingItems = null;
            }
            if (vm != null) {
                chatWithSupport = vm.getChatWithSupport();
            } else {
                chatWithSupport = null;
            }
        } else {
            // These nulls are never applied, since the block that uses them tests the same 0xc0
            // mask.
            chatErrorVisibility = null;
            versionText = null;
            reportPoorlyPackagedItems = null;
            reportIncorrectItems = null;
            reportWrongTemperatureItems = null;
            reportOrderUndelivered = null;
            reportMissingItems = null;
            chatWithSupport = null;
        }
        // The labels depend only on resources, so they are loaded only on a full refresh, not when
        // the view model changes.
        if ((dirtyFlags & 0x80) != 0) {
            if (getRoot() != null) {
                incorrectItemsViewIncorrectItemsResources = getRoot().getResources().getString(R.string.self_serve_incorrect_items);
            }
            if (getRoot() != null) {
                missingItemsViewMissingItemsResources = getRoot().getResources().getString(R.string.self_serve_missing_items);
            }
            if (getRoot() != null) {
                needSomethingElseViewNeedSomethingElseResources = getRoot().getResources().getString(R.string.self_serve_need_something_else);
            }
        }
        if ((dirtyFlags & 0xc0) != 0) {
            // The adapters come from the binding component checked in the constructor. The
            // chat-error container's visibility follows the view model's boolean stream.
            ViewBindingAdapter viewBindingAdapter = super.mBindingComponent.getViewBindingAdapter();
            viewBindingAdapter.setVisibility(this.chatErrorContainer, chatErrorVisibility, false);
            super.mBindingComponent.getTextViewBindingAdapter().setText(this.faeBuildInfo, versionText);
            this.incorrectItems.setClick(reportIncorrectItems);
            this.missingItems.setClick(reportMissingItems);
            // The need-something-else button is wired to the chat-with-support handler, not to a
            // report handler.
            this.needSomethingElse.setClick(chatWithSupport);
            this.poorlyPackaged.setClick(reportPoorlyPackagedItems);
            this.undeliveredOrder.setClick(reportOrderUndelivered);
            this.wrongTemperature.setClick(reportWrongTemperatureItems);
        }
        if ((dirtyFlags & 0x80) != 0) {
            this.incorrectItems.setName(incorrectItemsViewIncorrectItemsResources);
            this.missingItems.setName(missingItemsViewMissingItemsResources);
            this.needSomethingElse.setName(needSomethingElseViewNeedSomethingElseResources);
            this.poorlyPackaged.setName(getRoot().getResources().getString(R.string.self_serve_poorly_packaged));
            this.undeliveredOrder.setName(getRoot().getResources().getString(R.string.self_serve_undelivered_order));
            this.wrongTemperature.setName(getRoot().getResources().getString(R.string.self_serve_wrong_temperature));
        }
        // The children run after the setters above, so each one applies its new name and click
        // handler in this same pass.
        ViewDataBinding.executeBindingsOn(this.missingItems);
        ViewDataBinding.executeBindingsOn(this.incorrectItems);
        ViewDataBinding.executeBindingsOn(this.poorlyPackaged);
        ViewDataBinding.executeBindingsOn(this.wrongTemperature);
        ViewDataBinding.executeBindingsOn(this.undeliveredOrder);
        ViewDataBinding.executeBindingsOn(this.needSomethingElse);
    }
}
