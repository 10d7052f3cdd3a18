/*
 * A FrameLayout that inflates view_icon_button into itself when it is built, so that layout's
 * views become its own children.
 */
package com.lorsazo.android.utilities.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IconButtonView extends FrameLayout {
    public IconButtonView(@NonNull final Context context) {
        this(context, null);
    }

    public IconButtonView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconButtonView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as root, inflate attaches the inflated views straight into the frame.
        inflate(context, R.layout.view_icon_button, this);
    }
}
