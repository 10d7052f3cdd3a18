/*
 * A text input layout that creates its own TextInputEditText child from XML attributes such as
 * input type, text size, allowed digits, maximum length and hint. Any edit clears the error shown.
 * When the field loses focus, the validators run in order and the first failing one's message is
 * shown. The child's state and the error are saved inside this view's own SavedState and not
 * through the child view. The static validate checks a group of inputs together.
 */
package ca.lorsazo.customer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.customview.view.AbsSavedState;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class ValidatingTextInput extends TextInputLayout {
    /**
     * Pairs an error message with a check that receives the whole layout. A false result marks the
     * input invalid.
     */
    public static class Validator {
        private final String errorMessage;
        private final Function<TextInputLayout, Boolean> validator;

        public Validator(@NonNull String errorMessage, @NonNull Function<TextInputLayout, Boolean> validator) {
            this.errorMessage = errorMessage;
            this.validator = validator;
        }
    }

    /**
     * TextWatcher that hides any error as soon as the text changes, so a stale message does not
     * stay on screen while the user corrects the input.
     */
    public static class ClearingTextAdapter implements TextWatcher {
        protected final TextInputLayout layout;

        public ClearingTextAdapter(final TextInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Holds the superclass state, the edit text's own state and the error. The write order in
     * writeToParcel must match the read order in the Parcel constructor: edit text, then the flag
     * int, then the message.
     */
    public static class SavedState extends AbsSavedState {
        private final int errorMessageShown;
        private final String errorMessage;
        private final Parcelable editText;

        public boolean isErrorMessageShown() {
            return this.errorMessageShown == 1;
        }

        public SavedState(Parcelable superState, Parcelable editText, boolean errorMessageShown, CharSequence errorMessage) {
            super(superState);
            this.editText = editText;
            // The flag is stored as 1 or 0 so it can be written with writeInt.
            this.errorMessageShown = errorMessageShown ? 1 : 0;
            // Kept as a plain String, or null, so it can be written with writeString.
            this.errorMessage = errorMessage != null ? errorMessage.toString() : null;
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(this.editText, 0);
            out.writeInt(this.errorMessageShown);
            out.writeString(this.errorMessage);
        }

        /**
         * Reads through the given class loader so the nested edit text state can be unparcelled.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {
            public ValidatingTextInput.SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new ValidatingTextInput.SavedState(in, loader);
            }

            public ValidatingTextInput.SavedState[] newArray(int size) {
                return new ValidatingTextInput.SavedState[size];
            }

        });

        private SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            this.editText = in.readParcelable(loader);
            this.errorMessageShown = in.readInt();
            this.errorMessage = in.readString();
        }
    }

    /**
     * Null means validation always passes.
     */
    private List<Validator> validators;

    public ValidatingTextInput(Context context) {
        this(context, null);
    }

    public ValidatingTextInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidatingTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Reads attributes in two passes: inputType, textSize and digits with defStyleRes, then
     * maxLength and editTextHint from the theme with no default style resource. TYPE_NULL, -1 and
     * null act as "not set" values, so the edit text keeps its defaults for any attribute that is
     * missing.
     */
    public ValidatingTextInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        int inputType = InputType.TYPE_NULL;
        int textSize = -1;
        String digits = null;
        TypedArray styledTypeArray = context.obtainStyledAttributes(attrs,
                R.styleable.ValidatingTextInput, defStyleAttr, defStyleRes);
        try {
            inputType = styledTypeArray.getInt(R.styleable.ValidatingTextInput_android_inputType, InputType.TYPE_NULL);
            textSize = styledTypeArray.getDimensionPixelSize(R.styleable.ValidatingTextInput_android_textSize, -1);
            digits = styledTypeArray.getString(R.styleable.ValidatingTextInput_android_digits);
        } finally {
            styledTypeArray.recycle();
        }

        int maxLength = -1;
        String hint = null;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ValidatingTextInput, defStyleAttr, 0);
        try {
            maxLength = typedArray.getInteger(R.styleable.ValidatingTextInput_maxLength, -1);
            hint = typedArray.getString(R.styleable.ValidatingTextInput_editTextHint);
        } finally {
            typedArray.recycle();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextInputEditText editText = new TextInputEditText(new ContextThemeWrapper(context, context.getTheme()), null);
        editText.setHint(null);
        editText.addTextChangedListener(new ClearingTextAdapter(this));
        if (inputType != InputType.TYPE_NULL) {
            editText.setInputType(inputType);
        }
        // The text appearance is applied before the explicit textSize, so a textSize attribute
        // overrides the size from the style.
        editText.setTextAppearance(getContext(), R.style.sansSerifFont);

        // Only a positive maxLength adds a length filter, so 0 and -1 leave the length unlimited.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
            editText.setLayoutParams(params);
        }

        if (hint != null && !hint.isEmpty()) {
            editText.setHint(hint);
        }

        if (textSize != -1) {
            // getDimensionPixelSize has already converted the size to pixels, so it is set in PX
            // units.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (digits != null) {
            // Limits the characters that can be entered to those in the digits string.
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        // Inserted as the first child. TextInputLayout adopts an EditText child as its edit text,
        // and getEditText depends on that.
        super.addView(editText, 0, params);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Children are not restored on their own, because the edit text's state is carried inside
        // SavedState.
        dispatchThawSelfOnly(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below; any other Parcelable type causes
        // a ClassCastException.
        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.getEditText().onRestoreInstanceState(ss.editText);
        // The error is restored only if it was enabled when saved and had a message.
        if (ss.isErrorMessageShown() && ss.errorMessage != null) {
            this.setError(ss.errorMessage);
            this.setErrorEnabled(true);
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Parcelable editTextState = this.getEditText().onSaveInstanceState();
        // Whether the error is enabled is recorded as whether the message is shown.
        return new SavedState(superState, editTextState, this.isErrorEnabled(), this.getError());
    }

    @Override
    @NonNull
    public EditText getEditText() {
        // Throws IllegalStateException instead of returning null when there is no EditText child.
        return Optional.ofNullable(super.getEditText())
                .orElseThrow(() -> new IllegalStateException("ValidationTextInput requires and EditText child"));
    }

    @NonNull
    public String getEditableText() {
        // Returns an empty string when the edit text has no editable text.
        return Optional.ofNullable(getEditText().getEditableText())
                .map(Object::toString)
                .orElse("");
    }

    @NonNull
    public String getText() {
        return getEditText().getText().toString();
    }

    public void setText(CharSequence text) {
        getEditText().setText(text);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        getEditText().addTextChangedListener(textWatcher);
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        getEditText().removeTextChangedListener(textWatcher);
    }

    /**
     * Replaces the validator list and sets the edit text's focus listener, which replaces any
     * listener set on it before. Validation runs each time the field loses focus.
     */
    public void setValidators(final List<Validator> validators) {
        this.validators = validators;
        Optional.ofNullable(this.getEditText())
                .ifPresent(
                        et -> { et.setOnFocusChangeListener((View v, boolean hasFocus) -> {
                            if (!hasFocus) {
                                validate();
                            }
                        }); } );
    }

    /**
     * Stops at the first failing validator, so only its message is shown and the list order sets
     * priority. For example, with [non-empty, email format] and empty text, only the non-empty
     * message is shown.
     */
    private boolean validate() {
        if (validators == null) {
                return true;
        }

        for (final Validator v : validators) {
            if (!v.validator.apply(this)) {
                showError(v.errorMessage);
                return false;
            }
        }
        return true;
    }

    private void showError(final String errorMessage) {
        // A validator with an empty message fails without showing any error.
        if (!TextUtils.isEmpty(errorMessage)) {
            setError(errorMessage);
            setErrorEnabled(true);
        }
    }

    /**
     * Calls validate on every input, with no early exit, so every invalid field shows its own
     * error. Once any input fails, the result stays false. For example, if A fails and B passes,
     * valid becomes false after A and stays false after B. With no inputs it returns true.
     */
    public static boolean validate(final ValidatingTextInput ...inputs) {
        boolean valid = true;

        for (final ValidatingTextInput input : inputs ) {
            if (!input.validate() || !valid) {
                valid = false;
            } else {
                valid = true;
            }
        }

        return valid;
    }
}
