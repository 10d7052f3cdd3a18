/*
 * Puts an IconButtonView inside a ProgressViewLayout and fills its text, icon and optional icon
 * tint from XML attributes. The progress callbacks disable the inner button and hide its content
 * while progress shows, and undo both when it hides. Click listener, enabled state and background
 * are applied both to this layout and to the inherited view. init must run first, since every
 * other method uses the child fields it looks up.
 */
package com.lorsazo.android.utilities.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.graphics.drawable.DrawableCompat;

import ca.lorsazo.customer.views.ProgressViewLayout;

public class ProgressIconButtonLayout extends ProgressViewLayout<FrameLayout> {
    private LinearLayout contantLayout;
    private Button contentButton;
    private ImageView logoImage;
    private TextView buttonTextView;

    public ProgressIconButtonLayout(@NonNull final Context context) {
        this(context, null);
    }

    public ProgressIconButtonLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressIconButtonLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ProgressIconButtonLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        // defStyleRes goes only to the superclass; these attributes are resolved with 0 as the
        // default style resource.
        final TypedArray style = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressIconButtonLayout, defStyleAttr, 0);
        final String text;
        final Drawable icon;
        final int iconTint;
        try {
            text = style.getString(R.styleable.ProgressIconButtonLayout_android_text);
            icon = style.getDrawable(R.styleable.ProgressIconButtonLayout_android_src);
            // -1 stands for no tint; only when a tint and an icon are both present is the icon
            // tinted.
            iconTint = style.getColor(R.styleable.ProgressIconButtonLayout_iconColor, -1);
        } finally {
            // Recycling in finally frees the TypedArray even when a read throws.
            style.recycle();
        }
        buttonTextView.setText(text);

        if (iconTint != -1 && icon != null) {
            // Wrapping and mutating gives a private copy, so the tint does not spread through the
            // drawable's shared state to other views using the same resource.
            final Drawable wrappedIcon = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTint(wrappedIcon, iconTint);
            logoImage.setImageDrawable(wrappedIcon);
        } else {
            logoImage.setImageDrawable(icon);
        }
    }

    private void init(final Context context) {
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Index 0 places the button before any other child; the lookups below go through the
        // inherited view.
        addView(new IconButtonView(context), 0, params);
        contentButton = view.findViewById(R.id.vsb_content_button);
        logoImage = view.findViewById(R.id.vsb_logo_image);
        buttonTextView = view.findViewById(R.id.vsb_text);
        contantLayout = view.findViewById(R.id.vsb_content_layout);
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // Setting the listener on the inner button as well sends taps on that button to the same
        // listener.
        contentButton.setOnClickListener(onClickListener);
    }

    @Override
    public void onBeforeShowProgressBar() {
        contentButton.setEnabled(false);
        // INVISIBLE keeps the content's space in the layout, so the button does not change size
        // while progress shows.
        contantLayout.setVisibility(INVISIBLE);
    }

    @Override
    public void onBeforeHideProgressBar() {
        contentButton.setEnabled(true);
        contantLayout.setVisibility(VISIBLE);
    }

    public int getTextWidth() {
        // Measure specs of 0 mean UNSPECIFIED, so the result is the text's natural width, free of
        // the current layout limits.
        buttonTextView.measure(0, 0);
        return buttonTextView.getMeasuredWidth();
    }

    public void setTextWidth(final int width) {
        buttonTextView.setWidth(width);
    }

    public void setLogoImage(@DrawableRes final int resourceID) {
        logoImage.setImageResource(resourceID);
    }

    public ImageView getLogoImage() {
        return logoImage;
    }

    /**
     * Only the field is replaced; the image in the layout stays, and later setLogoImage(int) calls
     * go to the view passed here.
     */
    public void setLogoImage(final ImageView logoImage) {
        this.logoImage = logoImage;
    }

    public void setText(@NonNull final String text) {
        buttonTextView.setText(text);
    }

    public void setText(@StringRes final int stringResource) {
        buttonTextView.setText(stringResource);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        view.setEnabled(enabled);
        contentButton.setEnabled(enabled);
        contantLayout.setEnabled(enabled);
    }

    @Override
    public void setBackgroundColor(final int color) {
        super.setBackgroundColor(color);
        view.setBackgroundColor(color);
    }

    @Deprecated
    @Override
    public void setBackgroundDrawable(final Drawable background) {
        super.setBackgroundDrawable(background);
        view.setBackgroundDrawable(background);
    }

    public Drawable getButtonBackground() {
        return view.getBackground();
    }

    @Override
    public boolean instanceOfT(final View view) {
        return view instanceof FrameLayout;
    }
}
