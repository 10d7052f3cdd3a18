/*
 * Wraps a single child of type T in a FrameLayout and adds a 36dp spinner centred over it. addView
 * takes the first child that passes instanceOfT, stores it in `view`, then creates and adds the
 * hidden spinner. showProgressBar and hideProgressBar call subclass hooks before changing the
 * spinner's visibility. Only the spinner's visible flag is kept across instance-state save and
 * restore.
 */
package ca.lorsazo.customer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class ProgressViewLayout<T extends View> extends FrameLayout {

    /**
     * Set by addView once a matching child arrives and null before that, so members that forward
     * to it must be called after inflation.
     */
    protected T view;
    private SkipProgressSpinner progressBar;
    /**
     * Taken from the progressBarTint attribute, falling back to the theme's colorPrimary.
     */
    private int progressBarColor;

    public ProgressViewLayout(Context context) {
        this(context, null);
    }

    public ProgressViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ProgressViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressButtonLayout, defStyleAttr, 0);
        try {
            progressBarColor = ta.getColor(R.styleable.ProgressButtonLayout_progressBarTint, fetchAccentColor());
        } finally {
            ta.recycle();
        }
    }

    public boolean isProgressBarVisible(){
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    public void showProgressBar() {
        // Returns early if no child has been added yet or the spinner already shows, so the hook
        // runs once per real change; otherwise ProgressButtonLayout would store its transparent
        // colour as the original.
        if (progressBar == null || progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        onBeforeShowProgressBar();
        progressBar.setVisibility(View.VISIBLE);
        invalidate();
        requestLayout();
    }

    public void hideProgressBar() {
        // Same guard for hiding, so the restore hook does not run when the spinner is already
        // gone.
        if (progressBar == null || progressBar.getVisibility() == View.GONE) {
            return;
        }
        onBeforeHideProgressBar();
        progressBar.setVisibility(View.GONE);
        invalidate();
        requestLayout();
    }

    public abstract void onBeforeShowProgressBar();

    public abstract void onBeforeHideProgressBar();

    public abstract boolean instanceOfT(View view);

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // Children that fail instanceOfT are not passed to super, so they never join the layout.
        if (instanceOfT(child)) {
            if (view != null) {
                throw new IllegalArgumentException("Only one view allowed!");
            }

            view = (T) child;
            super.addView(child, index, params);

            final int progressSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                    getResources().getDisplayMetrics());

            progressBar = new SkipProgressSpinner(getContext());
            final LayoutParams pbParams = new LayoutParams(progressSize, progressSize);
            pbParams.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(pbParams);
            progressBar.setVisibility(View.GONE);
            progressBar.setColor(progressBarColor);

            super.addView(progressBar, index + 1, progressBar.getLayoutParams());
            // Skipped in the layout editor preview.
            if(!isInEditMode()){
                // Keep the spinner drawn above the wrapped view
                view.post(() -> progressBar.setElevation(child.getElevation() + 1f));
            }
        }
    }

    /**
     * Resolves colorPrimary from the context's theme and returns 0 if it is not set.
     */
    private int fetchAccentColor() {
        TypedValue typedValue = new TypedValue();

        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimary });
        int color = a.getColor(0, 0);

        a.recycle();

        return color;
    }

    /**
     * The listener goes on the wrapped view, which receives the touches; the frame itself gets
     * none.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        view.setOnClickListener(l);
    }


    /**
     * Only this layout's own state is saved; children's state is not dispatched, so the spinner's
     * visibility comes back solely through SavedState.
     */
    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, progressBar.getVisibility() == View.VISIBLE);
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Going through showProgressBar reruns the subclass hook, so a button hides its text again
        // after restore.
        if(savedState.isProgressBarShown()){
            showProgressBar();
        }
    }

    /**
     * Parcels the visible flag as an int, 1 or 0, after the superclass state; the Parcel
     * constructor reads them back in the same order.
     */
    public static class SavedState extends BaseSavedState {

        private final int progressBarShown;

        private SavedState(Parcel source) {
            super(source);
            progressBarShown = source.readInt();
        }

        public SavedState(Parcelable superState, boolean isProgressBarShown) {
            super(superState);
            progressBarShown = isProgressBarShown ? 1 : 0;
        }


        public boolean isProgressBarShown() {
            return progressBarShown == 1;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progressBarShown);
        }

        /**
         * Used by the framework to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
