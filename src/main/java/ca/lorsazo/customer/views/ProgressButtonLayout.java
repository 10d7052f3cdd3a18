/*
 * Button variant of the progress wrapper. While the spinner shows, the button's text is made
 * transparent and the button is disabled, leaving a blank button under the spinner. Hiding the
 * spinner re-enables the button and restores the saved text colours. Text, background and enabled
 * setters are forwarded to the wrapped button.
 */
package ca.lorsazo.customer.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.ColorInt;

public class ProgressButtonLayout extends ProgressViewLayout<Button> {

    /**
     * Captured just before the text is made transparent and reapplied on hide, so colour states
     * such as pressed or disabled survive.
     */
    private ColorStateList originalButtonTextColor;

    public ProgressButtonLayout(Context context) {
        super(context);
    }

    public ProgressButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProgressButtonLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean instanceOfT(View view) {
        return view instanceof Button;
    }

    @Override
    public void onBeforeShowProgressBar() {
        originalButtonTextColor = view.getTextColors();
        view.setTextColor(Color.TRANSPARENT);
        view.setEnabled(false);
    }

    @Override
    public void onBeforeHideProgressBar() {
        view.setEnabled(true);
        view.setTextColor(originalButtonTextColor);
    }

    public Drawable getButtonBackground() {
        return view.getBackground();
    }

    /**
     * The background goes on both the frame and the wrapped button, so they match behind the
     * spinner.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        view.setBackgroundDrawable(background);
    }

    /**
     * Forwards to the wrapped button, which must already have been added.
     */
    public void setText(String text) {
        view.setText(text);
    }

    public void setText(int resId) {
        view.setText(resId);
    }
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
        view.setBackgroundColor(color);
    }

    /**
     * The enabled state is mirrored onto the wrapped button so it also stops taking clicks.
     */
    @Override
    public void setEnabled(final boolean isEnabled) {
        super.setEnabled(isEnabled);
        view.setEnabled(isEnabled);
    }

}
