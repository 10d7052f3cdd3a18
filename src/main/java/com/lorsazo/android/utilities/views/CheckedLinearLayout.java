/*
 * A LinearLayout that holds a checked flag and shows it to drawables as state_checked, so state
 * selectors on its background or children can draw a checked look. Each click flips the flag and
 * then runs the normal click handling.
 */
package com.lorsazo.android.utilities.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckedLinearLayout extends LinearLayout implements Checkable {
    /**
     * The one state merged into the drawable state while checked.
     */
    private static final int[] CheckedStateSet = new int[]{android.R.attr.state_checked};
    private boolean checked;

    public CheckedLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public CheckedLinearLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedLinearLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CheckedLinearLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(final boolean checked) {
        // Setting the same value again is a no-op, so the drawable state is only refreshed on a
        // real change.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @NonNull
    @Override
    protected int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CheckedStateSet);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggling first means click listeners run by super.performClick already see the new
        // checked value.
        toggle();
        return super.performClick();
    }
}
