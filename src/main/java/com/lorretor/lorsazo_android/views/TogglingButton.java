/*
 * Builds a row of mutually exclusive checkable buttons, one per label taken from XML attributes or
 * from the public setButtons method. Each button is inflated from a layout that must implement
 * Checkable, labelled through its text1 and optional text2 views, tagged with its index and given
 * a background chosen by its position. A shared click listener keeps one button checked, records
 * its index in checkedButton and reports that index to the selection listener. setSelectedButton
 * and getSelectedPosition set and read the selection in code, and SavedState stores the labels,
 * layout and checked index so that buttons can be rebuilt or reselected on restore.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.lorretor.lorsazo_android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TogglingButton extends LinearLayout {
    public static final int STYLE_ROUNDED = 1;
    public static final int STYLE_NONE = 2;

    /**
     * Inflated buttons in display order; a button's position here equals the integer tag read back
     * by the click listener.
     */
    private List<View> buttons;
    private Consumer<Integer> onSelectedListener;
    private int layoutResource;
    /**
     * Index of the checked button, or -1 when none is checked.
     */
    private int checkedButton;
    /**
     * When true, the first and last buttons get the top-corner drawables instead of the thumb
     * drawables.
     */
    private boolean topOnlyResources = false;
    private int buttonStyle;
    private int valuesCount = 0;

    public TogglingButton(Context context) {
        this(context, null);
    }

    public TogglingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TogglingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TogglingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        // Attribute defaults: no button checked (-1), the built-in checked text view layout and
        // the rounded style.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TogglingButton, defStyleAttr, defStyleRes);

        buttons = new ArrayList<>();
        try {
            CharSequence[] values = ta.getTextArray(R.styleable.TogglingButton_values);
            CharSequence[] secondaryValues = ta.getTextArray(R.styleable.TogglingButton_secondaryValues);
            checkedButton = ta.getInt(R.styleable.TogglingButton_defaultChecked, -1);
            layoutResource = ta.getResourceId(R.styleable.TogglingButton_toggleLayout, R.layout.view_checked_textview);
            topOnlyResources = ta.getBoolean(R.styleable.TogglingButton_topOnly, false);
            buttonStyle = ta.getInt(R.styleable.TogglingButton_togglingButtonStyle, STYLE_ROUNDED);

            setButtons(context, values, secondaryValues, checkedButton);

        } finally {
            // Recycled in finally so the TypedArray is released even when setButtons throws for a
            // non-Checkable layout.
            ta.recycle();
        }
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezes only this view, so the children's own state is not saved; the selection is
        // restored from SavedState instead.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Clears all child views and, when values is non-null, inflates one button per value with
     * button i checked only when i equals defaultChecked.
     */
    private void setButtons(Context context, CharSequence[] values, CharSequence[] secondaryValues, int defaultChecked) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        removeAllViews();

        if (values != null) {
            valuesCount = values.length;

            // Secondary labels are used only when there is exactly one per primary label; with 3
            // values and 2 secondary values, no text2 is set.
            boolean hasSecondaryValues = secondaryValues != null && secondaryValues.length == values.length;

            buttons.clear();
            for (int i = 0; i < values.length; ++i) {
                CharSequence value = values[i];
                View view = inflater.inflate(layoutResource, this, false);

                // Throws for a non-Checkable layout because the click listener, the selection
                // methods and the state saving all cast each button to Checkable.
                if (view instanceof Checkable) {
                    ((Checkable) view).setChecked(i == defaultChecked);
                } else {
                    throw new IllegalArgumentException("Layout must implement Checkable");
                }
                view.setSelected(false);

                // Yields the text1 view or null, so layouts without text1 are allowed and simply
                // get no label.
                TextView text = Optional.ofNullable((TextView) view.findViewById(android.R.id.text1)).orElse(null);
                if (text != null) {
                    text.setText(value);
                    text.setTextColor(ContextCompat.getColorStateList(context, R.color.toggling_button_color));
                }

                if (hasSecondaryValues) {
                    CharSequence secondaryValue = secondaryValues[i];
                    TextView text2 = Optional.ofNullable((TextView) view.findViewById(android.R.id.text2)).orElse(null);
                    if (text2 != null) {
                        text2.setText(secondaryValue);
                        text2.setTextColor(ContextCompat.getColorStateList(context, R.color.toggling_button_color));
                    }
                }

                // Each button gets its own listener instance, and all of them read and change the
                // shared buttons list and checkedButton.
                view.setOnClickListener(getOnCheckedChangeListener());
                // Zero width with weight 1 gives every button an equal share of the row's width.
                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                view.setLayoutParams(params);
                view.setTag(i);

                // For STYLE_ROUNDED with 3 values the backgrounds are left, middle, right; with a
                // single value only the left drawable is used, because the first-index test comes
                // before the last-index test.
                switch(buttonStyle){
                    case STYLE_ROUNDED:
                        if (i == 0) {
                            view.setBackgroundResource((topOnlyResources ? R.drawable.toggling_button_top_left : R.drawable.toggling_thumb_button_left));
                        } else if (i == values.length - 1) {
                            view.setBackgroundResource((topOnlyResources ? R.drawable.toggling_button_top_right : R.drawable.toggling_thumb_button_right));
                        } else {
                            view.setBackgroundResource(R.drawable.toggling_button_middle);
                        }
                        break;

                    case STYLE_NONE:
                        // Resource 0 removes the background entirely.
                        view.setBackgroundResource(0);
                        break;

                    default:
                        // Any style value other than the two constants falls back to the middle
                        // drawable for every button.
                        view.setBackgroundResource(R.drawable.toggling_button_middle);
                        break;
                }

                buttons.add(view);
                addView(view, i);
            }
        }
    }

    /**
     * values must be non-null since its size is read; a null secondaryValues means no secondary
     * labels. The layout is invalidated and re-requested because the children are replaced.
     */
    public void setButtons(List<CharSequence> values, List<CharSequence> secondaryValues, int defaultChecked) {

        setButtons(
                getContext(),
                values.toArray(new CharSequence[values.size()]),
                secondaryValues != null ? secondaryValues.toArray(new CharSequence[secondaryValues.size()]) : null,
                defaultChecked
        );
        this.invalidate();
        this.requestLayout();
    }

    private View.OnClickListener getOnCheckedChangeListener() {

        // The listener reads the checked state the view has when the click reaches it and decides
        // from that.
        return view -> {

            Checkable checkable = (Checkable) view;

            // An unchecked view is never reported to the listener; it is checked again only if no
            // button at all is checked, so a click cannot leave the group empty.
            if (!checkable.isChecked()) {
                // Keep the clicked button checked when no button would remain checked
                if (Stream.of(buttons).allMatch(TogglingButton::isUnchecked)) {
                    checkable.setChecked(true);
                }
                return;
            }

            // The tag set during inflation gives the index, so button 2 reports 2 to the listener.
            checkedButton = (Integer) view.getTag();

            if (onSelectedListener != null) {
                // The listener runs before the other buttons are unchecked, so during the callback
                // the previous button may still read as checked.
                onSelectedListener.accept(checkedButton);
            }

            // Uncheck every other button
            Stream.of(buttons)
                    .filter(btn -> isDifferentView(view, btn))
                    .map(TogglingButton::asCheckable)
                    .filter(Checkable::isChecked)
                    .forEach(TogglingButton::uncheck);
        };
    }

    private static boolean isDifferentView(View checkable, View btn) {
        return !btn.equals(checkable);
    }

    private static Checkable asCheckable(View btn) {
        return (Checkable) btn;
    }

    private static void uncheck(Checkable checkable) {
        checkable.setChecked(false);
    }

    private static boolean isUnchecked(View checkable) {
        return !((Checkable) checkable).isChecked();
    }

    public void setOnSelectedListener(Consumer<Integer> listener) {
        this.onSelectedListener = listener;
    }

    /**
     * Accepts -1, which unchecks every button, or an index below the button count. It does not
     * notify the selection listener.
     */
    public void setSelectedButton(int position) {

        if (position < -1 || position >= buttons.size()) {
            throw new IllegalArgumentException("Invalid position '" + position + "', must be between 0 and " + buttons.size());
        }

        if (position < 0) {
            checkedButton = -1;

            Stream.of(buttons)
                    .map(TogglingButton::asCheckableSelection)
                    .filter(Checkable::isChecked)
                    .forEach(TogglingButton::uncheckSelection);

        } else {

            // The target is checked before the others are unchecked, so at no point between the
            // two steps is the group left without a checked button.
            Checkable checkedTab = (Checkable) buttons.get(position);
            checkedTab.setChecked(true);
            checkedButton = position;

            Stream.of(buttons)
                    .filter(btn -> isNotSameView(checkedTab, btn))
                    .map(TogglingButton::asCheckableSelected)
                    .filter(Checkable::isChecked)
                    .forEach(TogglingButton::uncheckSelected);
        }
    }

    /**
     * Returns the index of the first checked button, or an empty Optional when none is checked,
     * for example after setSelectedButton(-1).
     */
    public Optional<Integer> getSelectedPosition() {
        return Stream.range(0, buttons.size())
                .filter(this::isPositionChecked)
                .findFirst();
    }

    private boolean isPositionChecked(Integer pos) {
        Checkable checkable = ((Checkable) buttons.get(pos));
        return checkable.isChecked();
    }

    private static boolean isNotSameView(Checkable checkedTab, View btn) {
        return !btn.equals(checkedTab);
    }

    private static Checkable asCheckableSelected(View btn) {
        return (Checkable) btn;
    }

    private static void uncheckSelected(Checkable checkable) {
        checkable.setChecked(false);
    }

    private static void uncheckSelection(Checkable checkable) {
        checkable.setChecked(false);
    }

    private static Checkable asCheckableSelection(View btn) {
        return (Checkable) btn;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Casts without a check, so the state passed in must be the SavedState produced by
        // onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // layoutResource is restored before setButtons so that rebuilt buttons are inflated from
        // the saved layout; the style and topOnly flag keep the values read in the constructor.
        layoutResource = savedState.layoutResource;
        checkedButton = savedState.checkedButton;

        // When no buttons exist, for example because no values attribute was given, they are
        // rebuilt from the saved labels; otherwise only the saved selection is reapplied.
        if (buttons.isEmpty()) {
            setButtons(getContext(), savedState.buttonText, savedState.secondaryButtonText, checkedButton);
        } else {
            setSelectedButton(checkedButton);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // One entry per button, with an empty string where a button has no text1 view, so the
        // array length always matches the button count.
        String[] buttonText =
                Stream.of(buttons)
                        .map(btn -> (TextView) btn.findViewById(android.R.id.text1))
                        .map(tv -> tv != null ? tv.getText().toString() : "")
                        .toArray(String[]::new);

        // Only buttons that have a text2 view contribute, so with a layout lacking text2 this
        // array is empty and setButtons ignores it on restore because its length differs from the
        // primary labels.
        String[] secondaryButtonText =
                Stream.of(buttons)
                        .map(btn -> btn.findViewById(android.R.id.text2))
                        .filter(Objects::nonNull)
                        .map(tv -> (TextView)tv)
                        .map(tv -> tv.getText().toString())
                        .toArray(String[]::new);

        return new SavedState(superState, layoutResource, checkedButton, buttonText, secondaryButtonText);
    }



    /**
     * Parcelable snapshot of the layout resource, checked index and both label arrays, written
     * after and read after the superclass state.
     */
    public static class SavedState extends BaseSavedState {
        private final int layoutResource;
        private final int checkedButton;
        private final String[] buttonText;
        private final String[] secondaryButtonText;

        public SavedState(Parcelable superState, int layoutResource, int checkedButton, String[] buttonText, String[] secondaryButtonText) {
            super(superState);
            this.layoutResource = layoutResource;
            this.checkedButton = checkedButton;
            this.buttonText = buttonText;
            this.secondaryButtonText = secondaryButtonText;
        }

        public SavedState(Parcel in) {
            super(in);
            layoutResource = in.readInt();
            checkedButton = in.readInt();

            // Each array length is read first to size the array that readStringArray fills,
            // matching the length-then-array order in writeToParcel.
            buttonText = new String[in.readInt()];
            in.readStringArray(buttonText);

            secondaryButtonText = new String[in.readInt()];
            in.readStringArray(secondaryButtonText);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Field order here must match the read order in the Parcel constructor exactly, or
            // every later value is read from the wrong position.
            out.writeInt(layoutResource);
            out.writeInt(checkedButton);

            out.writeInt(buttonText.length);
            out.writeStringArray(buttonText);

            out.writeInt(secondaryButtonText.length);
            out.writeStringArray(secondaryButtonText);

        }

        /**
         * Required by Parcelable so the framework can rebuild SavedState from a parcel through the
         * Parcel constructor.
         */
        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
