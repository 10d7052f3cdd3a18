/*
 * Builds a group of checkable image buttons from styled attributes and keeps at most one of them
 * checked. The constructor reads the image and color arrays, the starting index, the item layout
 * and the gap, and then setButtons inflates one view per image, tints it and routes its clicks to
 * handleButtonChecked. Both clicks and setSelectedButton update checkedButton and uncheck the
 * other buttons, but only clicks notify the listener. The checked index and the item layout
 * survive through SavedState, while the child views' own saved state is bypassed.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.lorretor.lorsazo_android.R;
import com.lorsazo.android.utilities.helpers.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A container for a list of toggling image buttons, of which at most one is checked at a time.
 */
public class TogglingImageButton extends LinearLayout {
        /**
         * Default gap, in dp, placed after the first button when no gap attribute is given.
         */
        public static final int GAP_BETWEEN_BUTTONS_DPS = 32;
        /**
         * Drawable resource ids, one per button, in display order; stays null when no values array
         * is set, and then no buttons are built.
         */
        private List<Integer> values = null;
        /**
         * Color state list resource ids matched to buttons by position; stays null in edit mode or
         * when the attribute is absent.
         */
        private List<Integer> colors = null;
        private boolean topOnlyResources = false;

        /**
         * Layout inflated for every button; its root must be an ImageView that implements
         * Checkable.
         */
        private int layoutResource;
        /**
         * Index of the checked button, or -1 when none is checked.
         */
        private int checkedButton;
        /**
         * Buttons in creation order; a button's index here equals its tag.
         */
        private List<View> buttons;
        private LayoutParams params;
        private int betweenGap;
        /**
         * Receives the newly checked index after a click, or -1 when a click leaves nothing
         * checked.
         */
        private Consumer<Integer> onSelectedListener;

        public TogglingImageButton(Context context) {
            this(context, null);
        }

        public TogglingImageButton(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TogglingImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
            this(context, attrs, defStyleAttr, 0);
        }

        public TogglingImageButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr);
            // Indices into this styleable are read positionally below: 3 holds the images, 1 the
            // colors, 2 the checked index, 4 the layout and 0 the gap.
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TogglingImageButton, defStyleAttr, defStyleRes);
            // Created before setButtons runs, which fills it.
            buttons = new ArrayList<>();
            try {
                final int valuesId = a.getResourceId(3, Resources.ID_NULL);
                final int colorsId = a.getResourceId(1, Resources.ID_NULL);

                if (valuesId != Resources.ID_NULL) {

                    // In the layout preview the values array is read as resource names and
                    // resolved with getIdentifier, which gives 0 for an unknown name.
                    if (isInEditMode()) {
                        // For preview
                        this.values = Stream.of(getResources().getStringArray(valuesId))
                                .map(imageName -> getResources().getIdentifier(imageName, null, null))
                                .collect(Collectors.toList());
                    } else {
                        // Outside edit mode every entry is read as a resource id, with -1 where an
                        // entry holds none.
                        final TypedArray values = getResources().obtainTypedArray(valuesId);
                        this.values = Stream.range(0, values.length())
                                .map(idx -> values.getResourceId(idx, -1))
                                .collect(Collectors.toList());
                        // Recycled as soon as the ids are copied, since the list no longer needs
                        // the array.
                        values.recycle();
                    }
                }

                // Colors are skipped in edit mode, so the preview falls back to the default tint.
                if (colorsId != Resources.ID_NULL && !isInEditMode()) {
                    final TypedArray colors = getResources().obtainTypedArray(colorsId);
                    this.colors = Stream.range(0, colors.length())
                            .map(idx -> colors.getResourceId(idx, -1))
                            .collect(Collectors.toList());

                    colors.recycle();
                }

                // -1 starts with no button checked.
                checkedButton = a.getInt(2, -1);
                layoutResource = a.getResourceId(4, R.layout.view_toggle_image);
                // Read as a plain integer and treated as dp when the margin is set.
                betweenGap = a.getInt(0, TogglingImageButton.GAP_BETWEEN_BUTTONS_DPS);
                // Uses the fields built above, so absent arrays arrive as null values or an empty
                // Optional.
                setButtons(context, values, Optional.ofNullable(colors), checkedButton);
            } finally {
                // In finally, so the styled attributes are released even if building the buttons
                // throws.
                a.recycle();
            }
        }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restores only this view's own state, leaving the children's checked states to
        // onRestoreInstanceState instead of their own saved state.
        dispatchThawSelfOnly(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Saves only this view's state; the buttons' states are rebuilt from checkedButton.
        dispatchFreezeSelfOnly(container);
    }

    /**
     * Picks the color list at the same index as the button, so a colors array shorter than the
     * values array throws IndexOutOfBoundsException.
     */
    private ColorStateList getColorStateList(Optional<List<Integer>> colorList, int position) {
            final Optional<ColorStateList> tint = colorList
                    .map(colors -> ContextCompat.getColorStateList(this.getContext(), colors.get(position)));

            // Return default ColorStateList if no custom colors were set
            return tint.orElse(new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}
                    , new int[]{android.R.attr.state_pressed}
                    , new int[]{}}// default
                    , new int[] {Color.WHITE,  Color.WHITE, Color.DKGRAY}));
        }

        /**
         * Inflates one view per value, without attaching it during inflation, and then adds it at
         * its own index, so each list index, tag and child index line up when no other children
         * exist.
         */
        private void setButtons(Context context, List<Integer> values, Optional<List<Integer>> colorList, int checkedButton) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (values != null) {
                for (int i = 0; i < values.size(); i++) {
                    int value = values.get(i);
                    // A root that is not an ImageView fails here with ClassCastException, before
                    // the Checkable check.
                    ImageView view = (ImageView) inflater.inflate(layoutResource, this, false);
                    if (view instanceof Checkable) {
                        ((Checkable) view).setChecked(i == checkedButton);
                        view.setSelected(false);
                    } else {
                        throw new IllegalArgumentException("Layout must implement Checkable");
                    }
                    // A value of 0, such as a preview name that did not resolve, shows the
                    // platform help icon without a tint.
                    if (value != 0) {
                        final Drawable d = ContextCompat.getDrawable(getContext()
                                , value);

                        DrawableCompat.setTintList(d, getColorStateList(colorList, i));
                        view.setImageDrawable(d);
                    } else {
                        view.setImageResource(android.R.drawable.ic_menu_help);
                    }

                    // A new params object for each button, so the margin set on the first one does
                    // not carry over to the others.
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    int drawableId;

                    // With three buttons, only button 0 gets the left background and the end
                    // margin; buttons 1 and 2 use the right background and sit with no gap.
                    if (i == 0) {
                        drawableId = R.drawable.toggling_button_left;

                        params.setMarginEnd(ViewHelper.dpToPx(getResources(), betweenGap));
                    } else {
                        drawableId = R.drawable.toggling_button_right;
                    }

                    view.setOnClickListener(this::handleButtonChecked);

                    view.setLayoutParams(params);
                    // The tag stores the index that handleButtonChecked reads back.
                    view.setTag(i);
                    view.setBackgroundResource(drawableId);
                    buttons.add(view);
                    addView(view, i);
                }
            }
        }

        /**
         * Reads the button's state after the click: an unchecked button means the click cleared
         * it, and a checked one means it became the selection.
         */
        private void handleButtonChecked(View view) {
            Checkable checkable = (Checkable) view;

            if (!checkable.isChecked()) {
                // True only when no button is checked any longer, that is, when the clicked button
                // was the single selection.
                final boolean isLastChecked = Stream.of(buttons)
                        .allMatch(button -> !((Checkable) button).isChecked());

                // If the click unchecked the only checked button,
                // then nothing is selected any more
                if (isLastChecked) {
                    checkable.setChecked(false);
                    checkedButton = -1;

                    // Notify that nothing is selected
                    if (onSelectedListener != null) {
                        onSelectedListener.accept(-1);
                    }
                }

                // An unchecked button while another stays checked changes nothing and notifies no
                // one.
                return;
            }

            int position = (Integer) view.getTag();
            checkedButton = position;

            // go through the other views and set them to unchecked
            Stream.of(buttons)
                    .filterNot(button -> button.equals(view))
                    .map(button -> (Checkable) button)
                    .filter(Checkable::isChecked)
                    .forEach(button -> button.setChecked(false));

            if (onSelectedListener != null) {
                // Sends the clicked index, for example 2 for the third button.
                onSelectedListener.accept(position);
            }
        }

        /**
         * -1 when nothing is checked.
         */
        public int getSelectedPosition() {
            return checkedButton;
        }

        public void setOnSelectedListener(Consumer<Integer> listener) {
            onSelectedListener = listener;
        }

        /**
         * Accepts -1 through size - 1; with three buttons, 3 or -2 throws. Unlike a click, this
         * never calls the listener.
         */
        public void setSelectedButton(int position) {
            if (position < -1 || position >= buttons.size()) {
                throw new IllegalArgumentException("Invalid position '" + position + "', must be between 0 and " + buttons.size());
            }

            // -1 clears every check.
            if (position < 0) {
                Stream.of(buttons)
                        .map(button -> (Checkable) button)
                        .filter(Checkable::isChecked)
                        .forEach(button -> button.setChecked(false));
                checkedButton = -1;
                return;
            }

            // Checks the target first, then unchecks the others, leaving exactly one checked.
            Checkable checked = (Checkable) buttons.get(position);
            checked.setChecked(true);
            checkedButton = position;

            // go through the other views and set them to unchecked
            Stream.of(buttons)
                    .filterNot(button -> button.equals(checked))
                    .map(button -> (Checkable) button)
                    .filter(Checkable::isChecked)
                    .forEach(button -> button.setChecked(false));

        }

        @Override
        public void onRestoreInstanceState(Parcelable state) {
            // Assumes the state came from onSaveInstanceState below; any other type fails the
            // cast.
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.layoutResource = savedState.layoutResource;
            this.checkedButton = savedState.checkedButton;

            // With no buttons yet, builds them from the fields using the restored layout and
            // index; otherwise it reapplies the index to the existing buttons.
            if (buttons.isEmpty()) {
                setButtons(getContext(), values, Optional.ofNullable(colors), checkedButton);
            } else {
                setSelectedButton(checkedButton);
            }
        }

        @Override
        public Parcelable onSaveInstanceState() {
            Parcelable superState = super.onSaveInstanceState();
            // Only the layout and the checked index are stored; values and colors are not part of
            // the saved state.
            return new TogglingImageButton.SavedState(superState, this.layoutResource, this.checkedButton);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Passes the enabled state on to every button so that each one accepts or ignores
            // clicks.
            super.setEnabled(enabled);

            for (View button : buttons) {
                button.setEnabled(enabled);
            }
        }



        /**
         * Carries the layout id and checked index across a save and restore, on top of the
         * LinearLayout state.
         */
        public static class SavedState extends BaseSavedState {
            /**
             * The Parcelable framework uses this creator to rebuild the state from a parcel.
             */
            public static final Creator<TogglingImageButton.SavedState> CREATOR = new Creator<TogglingImageButton.SavedState>() {
                public TogglingImageButton.SavedState createFromParcel(Parcel in) {
                    return new TogglingImageButton.SavedState(in);
                }

                public TogglingImageButton.SavedState[] newArray(int size) {
                    return new TogglingImageButton.SavedState[size];
                }
            };
            private final int layoutResource;
            private final int checkedButton;

            private SavedState(Parcelable superState, int layoutResouce, int checkedButton) {
                super(superState);
                this.layoutResource = layoutResouce;
                this.checkedButton = checkedButton;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                super.writeToParcel(out, flags);

                // The write order, layout and then index, must match the read order in the parcel
                // constructor.
                out.writeInt(this.layoutResource);
                out.writeInt(this.checkedButton);
            }

            /**
             * Reads the fields back in the same order that writeToParcel wrote them.
             */
            private SavedState(Parcel in) {
                super(in);
                layoutResource = in.readInt();
                checkedButton = in.readInt();
            }
        }
    }
