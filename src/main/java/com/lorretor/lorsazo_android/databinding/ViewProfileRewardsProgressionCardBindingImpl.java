/*
 * Binds a ProgressionCard state object to a rewards progression card layout: title, subtitle, tier
 * icon, tier description, days-left text, a lock image and the alpha of the card and icon. The
 * constructor maps the inflated views into an 11-slot array, clears their binding tags and marks
 * everything dirty. setState records which part changed as a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits under the object lock, derives every
 * value from the state and pushes the values to the views.
 */
package com.lorretor.lorsazo_android.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ca.lorsazo.customer.extras.databinding.ViewBindingAdapterStatic;
import ca.lorsazo.customer.features.profile.ui.progress.ProgressionCard;

import com.lorretor.lorsazo_android.R;

public class ViewProfileRewardsProgressionCardBindingImpl extends ViewProfileRewardsProgressionCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child views that carry no binding expressions but still need fields are found by id; the
     * value is the slot each one fills in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.listContainer, 9);
        sViewsWithIds.put(R.id.recyclerViewCheckMarks, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container and lock image get their values from expressions but have no public field,
     * so they are kept privately here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.ImageView mboundView7;

    public ViewProfileRewardsProgressionCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds 11 slots because the highest index used, by recyclerViewCheckMarks, is
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewProfileRewardsProgressionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ensureBindingComponentIsNotNull(ca.lorsazo.customer.extras.databinding.TextViewBindingAdapter.class);
        // Clears the tags that mapBindings used to locate bound views, so the views no longer
        // carry binding markers.
        this.imageViewIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.textViewDaysLeft.setTag(null);
        this.textViewEarningRateInfo.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Sets the catch-all flag 0x2, so the first executeBindings pushes every value even before
        // a state is set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 43 (state) is accepted; any other id returns false so the caller knows it
     * was not applied, and a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setState((ca.lorsazo.customer.features.profile.ui.progress.ProgressionCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1 under the lock; the rebind it requests reads that flag and recomputes every
     * view from the new state.
     */
    public void setState(ca.lorsazo.customer.features.profile.ui.progress.ProgressionCard State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String textViewDaysLeftTextViewDaysLeftResourcesGetStringStatesDaysLeft = null;
        boolean stateTypeProgressionCardTypeKEEPTIER = false;
        java.lang.String stateSubtitle = null;
        float stateTypeTierIconAlpha = 0f;
        float stateCardAlpha = 0f;
        int stateDaysLeft = 0;
        java.util.List<ca.lorsazo.customer.core_android.extras.TextPart> stateTierDescription = null;
        ca.lorsazo.customer.features.profile.ui.progress.ProgressionCardType stateType = null;
        java.lang.String stateTitle = null;
        int stateTierIcon = 0;
        boolean stateTypeProgressionCardTypeLOCKED = false;

        // Snapshotting and clearing the flags under the lock means a setState arriving mid-bind
        // sets fresh bits and is handled on the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressionCard state = mState;
        // Mask 0x3 covers both the state flag and the full-invalidate flag; either one recomputes
        // all values together.
        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null state every local keeps its default: null text, icon 0, daysLeft 0, a
            // null type so both type checks are false, and both alphas 0f, which makes the card
            // fully transparent.
            if (state != null) {
                // read state.title
                stateTitle = state.getTitle();
                // read state.tierDescription
                stateTierDescription = state.getTierDescription();
                // read state.type
                stateType = state.getType();
                // read state.daysLeft
                stateDaysLeft = state.getDaysLeft();
                // read state.tierIcon
                stateTierIcon = state.getTierIcon();
                // read state.subtitle
                stateSubtitle = state.getSubtitle();
            }

            // read state.type == KEEP_TIER
            stateTypeProgressionCardTypeKEEPTIER = (stateType) == (ca.lorsazo.customer.features.profile.ui.progress.ProgressionCardType.KEEP_TIER);
            // read state.type == LOCKED
            stateTypeProgressionCardTypeLOCKED = (stateType) == (ca.lorsazo.customer.features.profile.ui.progress.ProgressionCardType.LOCKED);
            // read com.lorretor.lorsazo_android.R.string.message_n_days_left
            textViewDaysLeftTextViewDaysLeftResourcesGetStringStatesDaysLeft = textViewDaysLeft.getResources().getString(R.string.message_n_days_left, stateDaysLeft);
            // Alphas come from the type itself, not from the state; a null type leaves both at 0f.
            if (stateType != null) {
                // read state.type.tierIconAlpha
                stateTypeTierIconAlpha = stateType.getTierIconAlpha();
                // read state.type.cardAlpha
                stateCardAlpha = stateType.getCardAlpha();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setAlpha exists only from API 11, so older platforms skip the alpha but still
            // get every other value.
            if (getBuildSdkInt() >= 11) {
                this.imageViewIcon.setAlpha(stateTypeTierIconAlpha);
                this.mboundView0.setAlpha(stateCardAlpha);
            }
            this.imageViewIcon.setImageResource(stateTierIcon);
            ViewBindingAdapterStatic.setVisibility(this.mboundView7, stateTypeProgressionCardTypeLOCKED, false);
            TextViewBindingAdapter.setText(this.textViewDaysLeft, textViewDaysLeftTextViewDaysLeftResourcesGetStringStatesDaysLeft);
            ViewBindingAdapterStatic.setVisibility(this.textViewDaysLeft, stateTypeProgressionCardTypeKEEPTIER, false);
            // Tier description is a list of text parts, so it goes through the component's own
            // text adapter rather than the static setText used for plain strings.
            this.mBindingComponent.getTextViewBindingAdapter().setTextPart(this.textViewEarningRateInfo, stateTierDescription);
            TextViewBindingAdapter.setText(this.textViewSubtitle, stateSubtitle);
            TextViewBindingAdapter.setText(this.textViewTitle, stateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
