/*
 * A LinearLayout of checkable buttons, one per entry of a text array, that acts as a single-choice
 * selector. setButtons inflates each button, tags it with its index and gives it a click listener
 * that keeps one button checked and reports the index to onSelectedListener. checkedButton holds
 * the chosen index, or -1 for none. Saved state holds the layout, the checked index and the texts,
 * and child views save nothing of their own, so restoring rebuilds the buttons when none exist.
 */
package com.lorsazo.android.utilities.views;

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

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TogglingButton extends LinearLayout {

    /**
     * Values of togglingButtonStyle: rounded end backgrounds or no background.
     */
    public static final int STYLE_ROUNDED = 1;
    public static final int STYLE_NONE = 2;

    private List<View> buttons;
    private int checkedButton;
    private Consumer<Integer> onSelectedListener;
    @LayoutRes
    private int layoutResource;
    /**
     * When true, rounded ends use the top-only left and right drawables.
     */
    private boolean topOnlyResources = false;
    private int buttonStyle;
    
    public TogglingButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        // defStyleRes is not passed to super; it is used only for the attribute lookup below.
        super(context, attrs, defStyleAttr);

        final TypedArray style = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TogglingButton, defStyleAttr, defStyleRes);
        buttons = new ArrayList<>();

        final CharSequence[] values;
        final CharSequence[] secondaryValues;
        try {
            values = style.getTextArray(R.styleable.TogglingButton_values);
            secondaryValues = style.getTextArray(R.styleable.TogglingButton_secondaryValues);
            // -1 leaves every button unchecked at first.
            checkedButton = style.getInt(R.styleable.TogglingButton_defaultChecked, -1);
            layoutResource = style.getResourceId(R.styleable.TogglingButton_toggleLayout, R.layout.view_checked_textview);
            topOnlyResources = style.getBoolean(R.styleable.TogglingButton_topOnly, false);
            buttonStyle = style.getInt(R.styleable.TogglingButton_togglingButtonStyle, STYLE_ROUNDED);
            // Built inside the try after layoutResource, topOnlyResources and buttonStyle are
            // read, since setButtons uses all three.
            setButtons(context, values, secondaryValues, checkedButton);
        } finally {
            style.recycle();
        }

    }

    public TogglingButton(@NonNull final Context context) {
        this(context, null);
    }

    public TogglingButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TogglingButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        layoutResource = savedState.layoutResource;
        checkedButton = savedState.checkedButton;

        // With no buttons yet, as when no values attribute was given, they are rebuilt from the
        // saved text; otherwise only the selection is applied, which throws if the saved index is
        // past the current button count.
        if (buttons.isEmpty()) {
            setButtons(getContext(), savedState.buttonText, savedState.secondaryButtonText, checkedButton);
        } else {
            setSelectedButton(checkedButton);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        // A button without text1 gives an empty string, so this array has one entry per button.
        String[] buttonText = Stream.of(buttons).map(view -> ((TextView) view.findViewById(android.R.id.text1)))
                .map(textView -> textView != null ? textView.getText().toString() : "").toArray(value -> new String[value]);
        // Buttons without text2 are dropped, so this array can be shorter; for example 3 buttons
        // with 2 text2 views give 2 entries, which setButtons then ignores on restore.
        String[] secondaryText = Stream.of(buttons)
                .map(view -> Optional.ofNullable(((TextView) view.findViewById(android.R.id.text2))))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(TextView::getText).map(CharSequence::toString).toArray(value -> new String[value]);

        return new SavedState(superState, layoutResource, checkedButton, buttonText, secondaryText);
    }

    public void setOnSelectedListener(Consumer<Integer> onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setSelectedButton(int position) {
        // -1 unchecks every button and clears checkedButton.
        if (position < -1 || position >= buttons.size()) {
            throw new IllegalArgumentException("Invalid position '" + position + "', must be between 0 and " + buttons.size());
        } else if(position < 0) {
            checkedButton = -1;
            Stream.of(buttons).map(view -> (Checkable) view)
                    .filter(Checkable::isChecked)
                    .forEach(check -> check.setChecked(false));
        } else {
            // The chosen button is checked before the others are cleared; listeners are not
            // called.
            Checkable selected = (Checkable) buttons.get(position);
            selected.setChecked(true);
            checkedButton = position;
            Stream.of(buttons).filter(view -> !view.equals(selected)).map(view -> (Checkable) view)
                    .filter(Checkable::isChecked).forEach(check -> check.setChecked(false));
        }
    }

    /**
     * Unlike setSelectedButton(-1), checkedButton keeps its old value.
     */
    public void unselectButtons() {
        Stream.of(buttons).map(view -> (Checkable) view)
                .filter(Checkable::isChecked)
                .forEach(check -> check.setChecked(false));
    }

    public void setButtons(@NonNull List<CharSequence> values, @NonNull List<CharSequence> secondaryValues, int defaultChecked) {
        // A secondary list of another length than values gives an array of that length and is ignored.
        setButtons(getContext(), values.toArray(new CharSequence[values.size()]), secondaryValues.toArray(new CharSequence[secondaryValues.size()]), defaultChecked);

        // Redraw and relayout after the children were replaced.
        invalidate();
        requestLayout();
    }

    public Optional<Integer> getSelectedPosition() {
        // Reads the buttons' checked flags rather than checkedButton; empty when none is checked.
        return Stream.range(0, buttons.size())
                .filter(position -> ((Checkable) buttons.get(position)).isChecked())
                .findFirst();
    }

    public int getButtonsSize(){
        return buttons.size();
    }

    private void setButtons(@NonNull final Context context, final CharSequence[] values, final CharSequence[] secondaryValues, int defaultChecked) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Every child is removed, not only earlier buttons.
        removeAllViews();
        buttons.clear();
        if (values != null) {
            final int buttonCount = values.length;
            // Second lines are used only when the lengths match; 3 values with 2 secondary values
            // apply none.
            final boolean containsSecondaryValues = secondaryValues != null && secondaryValues.length == values.length;
            for (int index = 0; index < values.length; index++) {
                final CharSequence value = values[index];

                final View button = inflater.inflate(layoutResource, this, false);
                // The layout root must be Checkable, since selection and the listener cast to it.
                if (!(button instanceof Checkable)) {
                    throw new IllegalArgumentException("Layout must implement Checkable");
                }

                ((Checkable) button).setChecked(index == defaultChecked);
                button.setSelected(false);

                // A button layout without text1 shows no label.
                Optional.ofNullable(((TextView) button.findViewById(android.R.id.text1))).ifPresent(textView -> {
                    textView.setText(value);
                    textView.setTextColor(ContextCompat.getColorStateList(context, R.color.toggling_button_color));
                });

                if (containsSecondaryValues) {
                    final CharSequence secondaryValue = secondaryValues[index];
                    Optional.ofNullable(((TextView) button.findViewById(android.R.id.text2))).ifPresent(textView -> {
                        textView.setText(secondaryValue);
                        textView.setTextColor(ContextCompat.getColorStateList(context, R.color.toggling_button_color));
                    });
                }

                button.setOnClickListener(getOnCheckedChangeListener());

                // Width 0 with weight 1 splits the row width evenly among the buttons.
                button.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                // The index tag is how the click listener learns the position.
                button.setTag(index);
                // Rounded style gives the first button the left drawable, the last the right one
                // and the rest the middle one; a single button counts as first and gets the left
                // drawable. STYLE_NONE clears the background, and any other style uses the middle
                // drawable.
                button.setBackgroundResource(
                        buttonStyle == STYLE_ROUNDED
                        ? (index == 0
                            ? (topOnlyResources ? R.drawable.toggling_button_top_left : R.drawable.toggling_button_left)
                            :  index != values.length - 1
                                ? R.drawable.toggling_button_middle
                                : (topOnlyResources ? R.drawable.toggling_button_top_right : R.drawable.toggling_button_right))
                        : buttonStyle == STYLE_NONE ? 0 : R.drawable.toggling_button_middle
                );

                buttons.add(button);
                // Children are added at the same index as in the list.
                addView(button, index);
            }
        }
    }

    @NonNull
    private View.OnClickListener getOnCheckedChangeListener() {
        return buttonView -> {
            Checkable view = (Checkable) buttonView;

            // The checked state is read after the click, so a button that became checked becomes
            // the selection; the listener runs before the other buttons are cleared.
            if (view.isChecked()) {
                this.checkedButton = (int) buttonView.getTag();
                if (onSelectedListener != null) {
                    onSelectedListener.accept((int)buttonView.getTag());
                }

                Stream.of(buttons).filter(button -> !button.equals(buttonView)).map(button -> (Checkable) button)
                        .filter(Checkable::isChecked).forEach(button -> button.setChecked(false));
            } else if (Stream.of(buttons).allMatch(button -> !((Checkable) button).isChecked())) {
                view.setChecked(true);
            }
        };
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is restored; the buttons get their checked state from
        // SavedState, not from their own.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is frozen; the buttons save nothing themselves.
        dispatchFreezeSelfOnly(container);
    }

    /**
     * Parcelable holder for the layout, selected index and button texts; reading and writing must
     * keep the same field order.
     */
    private static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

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
            // The array is sized from the count written before it, because readStringArray fills
            // an existing array whose length must match the one in the parcel.
            buttonText =  new String[in.readInt()];
            in.readStringArray(buttonText);
            secondaryButtonText =  new String[in.readInt()];
            in.readStringArray(secondaryButtonText);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(layoutResource);
            out.writeInt(checkedButton);
            // Each length is written before its array so the parcel constructor can size the array
            // before reading it.
            out.writeInt(buttonText.length);
            out.writeStringArray(buttonText);
            out.writeInt(secondaryButtonText.length);
            out.writeStringArray(secondaryButtonText);
        }
    }

}
