/*
 * Pushes a ChallengeInfo into the challenge info dialog's views and drives a nested green info
 * panel binding. setChallengeItem stores the item, sets bit 0x2, notifies property 4 and requests
 * a rebind. executeBindings takes a snapshot of the flags under the lock and clears them, then
 * reads every getter when bit 0x2 or 0x4 is set and writes text, visibility and progress. It
 * finishes by running the panel's own binding. A change reported by the panel only sets bit 0x1,
 * which skips the item block but still reaches that final nested pass. Because executeBindings
 * calls mBindingComponent, the constructor insists on a non-null DataBindingComponent.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.lorretor.lorsazo_android.R;

public class FragmentDialogChallengeInfoBindingImpl extends FragmentDialogChallengeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array is sized to 16, the same slot count that mapBindings uses.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The included panel sits inside slot 5 (challengeDateInfo) and gets slot 9. Its layout
        // name and layout id must match the include in XML.
        sIncludes.setIncludes(5
            , new String[] {"view_challenges_green_info_panel"}
            , new int[] {9}
            , new int[] {R.layout.view_challenges_green_info_panel});
        // Views found only by id take slots 10 to 15. Slots 0 to 8 are filled by mapBindings,
        // which is what the constructor casts below rely on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.marker, 10);
        sViewsWithIds.put(R.id.challenge_info_dialog_fragment_icon, 11);
        sViewsWithIds.put(R.id.dialog_challenge_info_fragment_terms_divider, 12);
        sViewsWithIds.put(R.id.progress_numbers, 13);
        sViewsWithIds.put(R.id.dialog_challenge_info_fragment_pending_orders_text, 14);
        sViewsWithIds.put(R.id.barrier_dismiss_button, 15);
    }

    public FragmentDialogChallengeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 16 slots, one more than the highest index used, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDialogChallengeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, field 0, is the greenInfoPanel binding that onFieldChange watches.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (ViewChallengesGreenInfoPanelBinding) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Fails during construction when no component is supplied, rather than at the first
        // executeBindings, which calls getTextViewBindingAdapter on it.
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        // Clears the tags on the bound views before setRootTag tags the root.
        this.buttonDismiss.setTag(null);
        this.buttonGotIt.setTag(null);
        this.challengeDateInfo.setTag(null);
        this.challengeInfo.setTag(null);
        this.challengeTag.setTag(null);
        this.pointsEarning.setTag(null);
        this.shortDescription.setTag(null);
        this.termsAndConditions.setTag(null);
        this.timeStatus.setTag(null);
        // Registers the panel binding as contained in this one.
        setContainedBinding(this.greenInfoPanel);
        setRootTag(root);
        // Also invalidates the panel, so both bindings run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the 0x6 mask in executeBindings includes it and
                // every item-driven view gets rewritten.
                mDirtyFlags = 0x4L;
        }
        // Cascades so the panel also rebinds in full.
        greenInfoPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports true when only the nested panel has work pending, even though this
        // binding's own flags are 0.
        if (greenInfoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the property id of challengeItem, the same id that setChallengeItem passes to
        // notifyPropertyChanged. Any other id leaves the state untouched and returns false.
        if (4 == variableId) {
            setChallengeItem((ca.lorsazo.customer.features.challenges.model.ChallengeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChallengeItem(@Nullable ca.lorsazo.customer.features.challenges.model.ChallengeInfo ChallengeItem) {
        // The reference is stored before the flag is set, so the scheduled pass reads the new
        // item.
        this.mChallengeItem = ChallengeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered for property 4 on this binding.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the panel observes LiveData with the same lifecycle as its parent.
        greenInfoPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the panel) is registered, so any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGreenInfoPanel((ViewChallengesGreenInfoPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGreenInfoPanel(ViewChallengesGreenInfoPanelBinding GreenInfoPanel, int fieldId) {
        // fieldId 0 means the whole panel binding changed, as opposed to one named property.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a panel change does not re-read the
                    // item. The nested pass at the end still runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying the flags and zeroing them under the lock means a setter racing with this pass
        // sets fresh bits for the next pass, instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what get bound when challengeItem is null: empty text, progress 0
        // with max 0, and both visibilities false.
        boolean challengeItemGreenInfoPanelAndDismissButtonVisibility = false;
        ca.lorsazo.customer.features.challenges.model.ChallengeInfo challengeItem = mChallengeItem;
        java.lang.String challengeItemTimeStatus = null;
        int challengeItemProgress = 0;
        java.util.List<ca.lorsazo.customer.core_android.extras.TextPart> challengeItemButtonText = null;
        int challengeItemProgressMax = 0;
        java.lang.String challengeItemShortDescription = null;
        java.lang.String challengeItemPointsText = null;
        java.util.List<ca.lorsazo.customer.core_android.extras.TextPart> challengeItemTitle = null;
        java.lang.String challengeItemTermsAndConditions = null;
        boolean challengeItemTimeStatusTextViewAndGotItButtonVisibility = false;

        // Mask 0x6 covers bit 0x2 (a new item) and bit 0x4 (invalidateAll). For example, with
        // flags 0x1 alone, 0x1 & 0x6 is 0, so the getters are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (challengeItem != null) {
                    // read challengeItem.greenInfoPanelAndDismissButtonVisibility
                    challengeItemGreenInfoPanelAndDismissButtonVisibility = challengeItem.getGreenInfoPanelAndDismissButtonVisibility();
                    // read challengeItem.timeStatus
                    challengeItemTimeStatus = challengeItem.getTimeStatus();
                    // read challengeItem.progress
                    challengeItemProgress = challengeItem.getProgress();
                    // read challengeItem.pointsText
                    challengeItemPointsText = challengeItem.getPointsText();
                    // read challengeItem.shortDescription
                    challengeItemShortDescription = challengeItem.getShortDescription();
                    // read challengeItem.title
                    challengeItemTitle = challengeItem.getTitle();
                    // read challengeItem.buttonText
                    challengeItemButtonText = challengeItem.getButtonText();
                    // read challengeItem.progressMax
                    challengeItemProgressMax = challengeItem.getProgressMax();
                    // read challengeItem.termsAndConditions
                    challengeItemTermsAndConditions = challengeItem.getTermsAndConditions();
                    // read challengeItem.timeStatusTextViewAndGotItButtonVisibility
                    challengeItemTimeStatusTextViewAndGotItButtonVisibility = challengeItem.getTimeStatusTextViewAndGotItButtonVisibility();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same buttonText list is shown on both the dismiss and the got-it button. Which
            // of the two is visible depends on separate flags.
            mBindingComponent.getTextViewBindingAdapter().setTextPart(this.buttonDismiss, challengeItemButtonText);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.buttonDismiss, challengeItemGreenInfoPanelAndDismissButtonVisibility, false);
            mBindingComponent.getTextViewBindingAdapter().setTextPart(this.buttonGotIt, challengeItemButtonText);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.buttonGotIt, challengeItemTimeStatusTextViewAndGotItButtonVisibility, false);
            this.challengeTag.setProgress(challengeItemProgress);
            this.challengeTag.setMax(challengeItemProgressMax);
            this.greenInfoPanel.setPoints(challengeItemPointsText);
            // These setters mark the panel dirty, and the executeBindingsOn call below applies the
            // changes.
            this.greenInfoPanel.setVisibility(challengeItemGreenInfoPanelAndDismissButtonVisibility);
            // The title parts are written into pointsEarning, and the points text goes to the
            // panel instead.
            mBindingComponent.getTextViewBindingAdapter().setTextPart(this.pointsEarning, challengeItemTitle);
            TextViewBindingAdapter.setText(this.shortDescription, challengeItemShortDescription);
            TextViewBindingAdapter.setText(this.termsAndConditions, challengeItemTermsAndConditions);
            TextViewBindingAdapter.setText(this.timeStatus, challengeItemTimeStatus);
            ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic.setVisibility(this.timeStatus, challengeItemTimeStatusTextViewAndGotItButtonVisibility, false);
        }
        // Runs on every pass, including passes where only bit 0x1 was set, so that panel changes
        // get applied.
        executeBindingsOn(greenInfoPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): greenInfoPanel
        flag 1 (0x2L): challengeItem
        flag 2 (0x4L): null
    flag mapping end*/
}
