/*
 * Binds the challenge-info dialog layout. The constructor maps the inflated view tree into a
 * sixteen-slot array, hands the typed views and the nested green info panel binding to the base
 * class, then marks everything dirty. One long bit mask, read and written only while synchronized
 * on the instance, records what must be rebound: bit 0x2 means full invalidation and bit 0x1 means
 * the nested panel changed. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the nested panel binding, so the dialog and its include stay in
 * step. No layout variables are bound, so executing bindings only clears the mask and runs the
 * panel's own pending bindings.
 */
package ca.lorsazo.customer.concrete.rewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.lorsazo.customer.concrete.rewards.BR;
import ca.lorsazo.customer.concrete.rewards.R;

public class FragmentDialogChallengeInfoBindingImpl extends FragmentDialogChallengeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 16 to match the binding array. The include sits inside the view at slot 1, is
        // placed in slot 2, and is inflated from the panel layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[] {"view_challenges_green_info_panel"},
                new int[] {2},
                new int[] {R.layout.view_challenges_green_info_panel});
        // Maps each view id to its fixed slot, 3 to 15, in the binding array. Slots 0 and 1 are
        // filled from layout tags and slot 2 from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marker, 3);
        sViewsWithIds.put(R.id.challenge_tag, 4);
        sViewsWithIds.put(R.id.challenge_info_dialog_fragment_icon, 5);
        sViewsWithIds.put(R.id.points_earning, 6);
        sViewsWithIds.put(R.id.short_description, 7);
        sViewsWithIds.put(R.id.termsAndConditions, 8);
        sViewsWithIds.put(R.id.time_status, 9);
        sViewsWithIds.put(R.id.dialog_challenge_info_fragment_terms_divider, 10);
        sViewsWithIds.put(R.id.progress_numbers, 11);
        sViewsWithIds.put(R.id.dialog_challenge_info_fragment_pending_orders_text, 12);
        sViewsWithIds.put(R.id.barrier_dismiss_button, 13);
        sViewsWithIds.put(R.id.buttonDismiss, 14);
        sViewsWithIds.put(R.id.buttonGotIt, 15);
    }

    /* flag mapping
        flag 0 (0x1L): greenInfoPanel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentDialogChallengeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-element array. Each cast in the private
        // constructor depends on that index layout, so the two tables above and those casts must
        // change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDialogChallengeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 in
        // onFieldChange for the panel binding.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.view.View) bindings[10]
                , (ca.lorsazo.customer.concrete.rewards.databinding.ViewChallengesGreenInfoPanelBinding) bindings[2]
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                );
        // Clears the binding tags that mapBindings used to find the two ConstraintLayouts at slots
        // 0 and 1.
        this.challengeDateInfo.setTag(null);
        this.challengeInfo.setTag(null);
        // Registers the panel as a child of this binding, so rebind requests from the panel reach
        // this one.
        setContainedBinding(this.greenInfoPanel);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings also runs the panel's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 2L is the full-invalidation bit and covers the
                // panel bit 0x1.
                mDirtyFlags = 2L;
        }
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
        // Reached only when this binding's own flags are clear; a dirty child still counts as
        // pending work.
        if (greenInfoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested panel the same lifecycle owner as this binding.
        greenInfoPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGreenInfoPanel((ca.lorsazo.customer.concrete.rewards.databinding.ViewChallengesGreenInfoPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGreenInfoPanel(ca.lorsazo.customer.concrete.rewards.databinding.ViewChallengesGreenInfoPanelBinding GreenInfoPanel, int fieldId) {
        // Only the whole-object change id BR._all marks the panel dirty. Any other field id
        // returns false and leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags before running the child, so a change that arrives during
            // executeBindingsOn sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(greenInfoPanel);
    }
}
