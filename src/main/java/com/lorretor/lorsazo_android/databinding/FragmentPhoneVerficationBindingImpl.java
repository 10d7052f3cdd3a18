/*
 * Binds the phone verification screen to its PhoneVerificationViewModel. The constructor fills a
 * 23-slot array through mapBindings and hands those views to the parent's fields, and
 * executeBindings copies the model's observables, strings and click consumers onto them. A two-bit
 * dirty mask, guarded by synchronizing on this, links the entry points: setVm sets bit 0x1,
 * invalidateAll sets bit 0x2, and each then requests a rebind. The library later calls
 * executeBindings, which takes and clears the mask and, if either bit was set, rereads every value
 * and pushes all of them, so any change refreshes the whole screen.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapter;

import com.lorretor.lorsazo_android.R;

public class FragmentPhoneVerficationBindingImpl extends FragmentPhoneVerficationBinding  {

    /**
     * Null because no included layout needs special handling here; the two separator includes are
     * found by ID instead and wrapped afterwards in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to array slots for the views that no binding expression touches, placing them
     * at indexes 17 to 22 after the slots 0 to 16 used by the root and the bound views; for
     * example R.id.toolbar lands in slot 19 and becomes the toolbar field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparatorTop, 17);
        sViewsWithIds.put(R.id.viewSmallSeparator, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.imageViewPnvIllustration, 21);
        sViewsWithIds.put(R.id.viewValidateCodeInputInfoIcon, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

    /**
     * mapBindings walks the inflated tree under root and returns an array of 23 slots, one per
     * index used below; 23 is the highest index, 22, plus one.
     */
    public FragmentPhoneVerficationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects, so the argument order here
     * must follow that constructor's parameter list. The separator bindings are created only when
     * their slot is non-null; otherwise null is passed. The 0 tells the base class that no
     * observable fields are tracked, which matches the empty onFieldChange.
     */
    private FragmentPhoneVerficationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[17] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[17]) : null
            , bindings[18] != null ? ca.lorsazo.customer.uikit.databinding.ViewSeparatorSmallBinding.bind((android.view.View) bindings[18]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[22]
            );
        // executeBindings reaches its view, text and image adapters through mBindingComponent, so
        // construction fails here, rather than at the first binding pass, when no component is
        // present.
        ensureBindingComponentIsNotNull(ViewBindingAdapter.class);
        // The tags on these views only served mapBindings to find them; clearing them leaves each
        // view's tag free for application use.
        this.buttonCall.setTag(null);
        this.buttonGetNewCode.setTag(null);
        this.buttonNeedHelp.setTag(null);
        this.buttonSMS.setTag(null);
        this.editTextValidateCodeInput.setTag(null);
        this.imageBarValidateCodeInputInfo.setTag(null);
        // Slot 0 is the layout root, held here because no public field exposes it.
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        this.progressBarRequestingCall.setTag(null);
        this.progressBarRequestingSMS.setTag(null);
        this.progressBarValidateCodeInputInfo.setTag(null);
        this.textViewRequestCodeSubtitle.setTag(null);
        this.textViewValidateCodeInputInfo.setTag(null);
        this.textViewValidateCodeSubtitle.setTag(null);
        this.textViewValidateCodeTimeoutInfo.setTag(null);
        this.textViewValidateCodeTimer.setTag(null);
        this.viewRequestCode.setTag(null);
        this.viewValidateCode.setTag(null);
        // Records this binding on the root view, so later lookups for the same view, such as bind
        // or DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views get their initial values
        // even before setVm is called; with no model they receive nulls.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, so a pending 0x1 from setVm is replaced by 0x2; nothing is
     * lost because executeBindings treats both bits the same. Example: setVm leaves 0x1,
     * invalidateAll turns it into 0x2, and the next pass still matches 0x3 and rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; only this binding's mask is checked, not the nested
     * separator bindings.
     */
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
     * Variable id 34 is the one this class routes to setVm; any other id leaves state untouched
     * and returns false, while an object that is not a PhoneVerificationViewModel fails with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setVm((ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before flagging it, so the pass that the rebind request schedules sees the
     * new value; notifyPropertyChanged with the same id 34 lets property listeners react to the
     * switch.
     */
    @Override
    public void setVm(@Nullable ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the constructor passed 0 to the parent, so no id
     * matches and every change is reported as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the mask in one locked step, so a setVm arriving during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, which is what every view receives when the model is null.
        io.reactivex.functions.Consumer buttonNeedHelpClick = null;
        io.reactivex.functions.Consumer buttonRequestCodeSMSClick = null;
        io.reactivex.functions.Consumer buttonRequestNewCodeClick = null;
        io.reactivex.Observable<java.lang.Integer> colorValidateCodeInputBackgroundTint = null;
        io.reactivex.Observable<java.lang.String> textRequestCodeCallButton = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsRequestCodeCallButtonEnabledValidateCodeRequestNewCodeEnabled = null;
        io.reactivex.functions.Consumer vmTextValidateCodeInputGet = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsValidateCodeInputEnabled = null;
        io.reactivex.functions.Consumer buttonRequestCodeCallClick = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsRequestCodeSMSButtonEnabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsValidateCodeTimedOut = null;
        io.reactivex.Observable<java.lang.String> textRequestCodeSMSButton = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsButtonNeedHelpEnabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsRequestCodeCallButtonEnabled = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsValidateCodeTimerRunning = null;
        io.reactivex.Observable<java.lang.String> textValidateCodeTimer = null;
        java.lang.String vmTextValidateCodeSubtitleToString = null;
        java.lang.String vmTextRequestCodeSubtitle = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsValidateCodeAuthenticating = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsRequestCodeSMSButtonLoading = null;
        io.reactivex.Observable<java.lang.Integer> vmIconValidateCodeInputInfo = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsValidateCode = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsValidateCodeInputInfoVisible = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsRequestCode = null;
        io.reactivex.Observable<java.lang.String> vmTextValidateCodeInputInfoGet = null;
        io.reactivex.Observable<java.lang.Boolean> vmIsRequestCodeCallButtonLoading = null;

        // Reads the field once so the whole pass works from one model, even if setVm replaces it
        // midway.
        ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewModel vm = mVm;

        // 0x3 covers bit 0x1 from setVm and bit 0x2 from invalidateAll; either one causes every
        // value below to be reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // Only reached with a model; otherwise the null defaults stand. The getters return
                // Observable and Consumer objects plus two plain strings, and this pass only hands
                // those objects on to the adapters.
                if (vm != null) {
                    // read vm.isRequestCodeCallButtonEnabled
                    vmIsRequestCodeCallButtonEnabled = vm.isRequestCodeCallButtonEnabled();
                    // read vm.isValidateCodeRequestNewCodeEnabled
                    vmIsRequestCodeCallButtonEnabledValidateCodeRequestNewCodeEnabled = vm.isValidateCodeRequestNewCodeEnabled();
                    // read vm.isValidateCodeInputEnabled
                    vmIsValidateCodeInputEnabled = vm.isValidateCodeInputEnabled();
                    // read vm.isRequestCodeSMSButtonEnabled
                    vmIsRequestCodeSMSButtonEnabled = vm.isRequestCodeSMSButtonEnabled();
                    // read vm.isValidateCodeTimedOut
                    vmIsValidateCodeTimedOut = vm.isValidateCodeTimedOut();
                    // read vm.isButtonNeedHelpEnabled
                    vmIsButtonNeedHelpEnabled = vm.isButtonNeedHelpEnabled();
                    // read vm.isValidateCodeTimerRunning
                    vmIsValidateCodeTimerRunning = vm.isValidateCodeTimerRunning();
                    // read vm.isValidateCodeAuthenticating
                    vmIsValidateCodeAuthenticating = vm.isValidateCodeAuthenticating();
                    // read vm.isRequestCodeSMSButtonLoading
                    vmIsRequestCodeSMSButtonLoading = vm.isRequestCodeSMSButtonLoading();
                    // read vm.isValidateCode
                    vmIsValidateCode = vm.isValidateCode();
                    // read vm.isValidateCodeInputInfoVisible
                    vmIsValidateCodeInputInfoVisible = vm.isValidateCodeInputInfoVisible();
                    // read vm.isRequestCode
                    vmIsRequestCode = vm.isRequestCode();
                    // read vm.isRequestCodeCallButtonLoading
                    vmIsRequestCodeCallButtonLoading = vm.isRequestCodeCallButtonLoading();


                    // read vm.buttonNeedHelpClick
                    buttonNeedHelpClick = vm.getButtonNeedHelpClick();
                    // read vm.buttonRequestCodeSMSClick
                    buttonRequestCodeSMSClick = vm.getButtonRequestCodeSMSClick();
                    // read vm.buttonRequestNewCodeClick
                    buttonRequestNewCodeClick = vm.getButtonRequestNewCodeClick();
                    // read vm.colorValidateCodeInputBackgroundTint
                    colorValidateCodeInputBackgroundTint = vm.getColorValidateCodeInputBackgroundTint();
                    // read vm.textRequestCodeCallButton
                    textRequestCodeCallButton = vm.getTextRequestCodeCallButton();
                    // read vm.textValidateCodeInput
                    vmTextValidateCodeInputGet = vm.getTextValidateCodeInput();
                    // read vm.buttonRequestCodeCallClick
                    buttonRequestCodeCallClick = vm.getButtonRequestCodeCallClick();
                    // read vm.textRequestCodeSMSButton
                    textRequestCodeSMSButton = vm.getTextRequestCodeSMSButton();
                    // read vm.textValidateCodeTimer
                    textValidateCodeTimer = vm.getTextValidateCodeTimer();
                    // read vm.iconValidateCodeInputInfo
                    vmIconValidateCodeInputInfo = vm.getIconValidateCodeInputInfo();
                    // read vm.textRequestCodeSubtitle
                    vmTextRequestCodeSubtitle = vm.getTextRequestCodeSubtitle();
                    // read vm.textValidateCodeInputInfo
                    vmTextValidateCodeInputInfoGet = vm.getTextValidateCodeInputInfo();
                    // read vm.textValidateCodeSubtitle
                    vmTextValidateCodeSubtitleToString = vm.getTextValidateCodeSubtitle();
                }



        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each button gets a click consumer and an enabled observable through the component's
            // adapters; the call and SMS buttons also get observable labels.
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.buttonCall, buttonRequestCodeCallClick);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.buttonCall, vmIsRequestCodeCallButtonEnabled);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.buttonCall, textRequestCodeCallButton);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.buttonGetNewCode, buttonRequestNewCodeClick);
            // Despite the local's name, this enabled state comes from
            // isValidateCodeRequestNewCodeEnabled.
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.buttonGetNewCode, vmIsRequestCodeCallButtonEnabledValidateCodeRequestNewCodeEnabled);
            // The timed-out observable drives this button with false as the last argument, and
            // textViewValidateCodeTimeoutInfo with true; that argument is the only difference
            // between the two calls.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.buttonGetNewCode, vmIsValidateCodeTimedOut, false);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.buttonNeedHelp, buttonNeedHelpClick);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.buttonNeedHelp, vmIsButtonNeedHelpEnabled);
            this.mBindingComponent.getViewBindingAdapter().setClickListener(this.buttonSMS, buttonRequestCodeSMSClick);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.buttonSMS, vmIsRequestCodeSMSButtonEnabled);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.buttonSMS, textRequestCodeSMSButton);
            // Unlike the other text calls, this one is handed a Consumer from the model instead of
            // an Observable.
            this.mBindingComponent.getTextViewBindingAdapter().getText(this.editTextValidateCodeInput, vmTextValidateCodeInputGet);
            this.mBindingComponent.getViewBindingAdapter().setEnabled(this.editTextValidateCodeInput, vmIsValidateCodeInputEnabled);
            // The background adapter here and the image adapter below take Integer observables
            // from the model.
            this.mBindingComponent.getViewBindingAdapter().setBackgroundAttr(this.editTextValidateCodeInput, colorValidateCodeInputBackgroundTint);
            this.mBindingComponent.getImageViewBindingAdapter().imageResource(this.imageBarValidateCodeInputInfo, vmIconValidateCodeInputInfo);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.imageBarValidateCodeInputInfo, vmIsValidateCodeInputInfoVisible, false);
            // Each progress bar's visibility is bound to its own loading or authenticating
            // observable.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.progressBarRequestingCall, vmIsRequestCodeCallButtonLoading, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.progressBarRequestingSMS, vmIsRequestCodeSMSButtonLoading, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.progressBarValidateCodeInputInfo, vmIsValidateCodeAuthenticating, false);
            // Plain String values go through the static androidx TextViewBindingAdapter directly,
            // while observable text in this pass uses the component's adapter.
            TextViewBindingAdapter.setText(this.textViewRequestCodeSubtitle, vmTextRequestCodeSubtitle);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.textViewValidateCodeInputInfo, vmTextValidateCodeInputInfoGet);
            TextViewBindingAdapter.setText(this.textViewValidateCodeSubtitle, vmTextValidateCodeSubtitleToString);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewValidateCodeTimeoutInfo, vmIsValidateCodeTimedOut, true);
            this.mBindingComponent.getTextViewBindingAdapter().setText(this.textViewValidateCodeTimer, textValidateCodeTimer);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.textViewValidateCodeTimer, vmIsValidateCodeTimerRunning, false);
            // The request-code and validate-code containers each get their own visibility
            // observable, isRequestCode and isValidateCode.
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.viewRequestCode, vmIsRequestCode, false);
            this.mBindingComponent.getViewBindingAdapter().setVisibility(this.viewValidateCode, vmIsValidateCode, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
